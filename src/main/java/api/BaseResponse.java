/*
 * Generic response envelope holding an error string and a payload of type T, which the typed
 * responses extend.
 */
package api;

public class BaseResponse<T> {
    public String error;
    public T data;
}
