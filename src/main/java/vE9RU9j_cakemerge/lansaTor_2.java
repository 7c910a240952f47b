package vE9RU9j_cakemerge;

/** A server reply: the same base as {@link api.BaseResponse}. */
public class lansaTor_2<T> extends api.BaseResponse<T> {
}
