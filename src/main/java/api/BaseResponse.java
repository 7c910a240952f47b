package api;

/** A server reply: an error text, or null, and its data. */
public class BaseResponse<T> {
    public String error;
    public T data;
}
