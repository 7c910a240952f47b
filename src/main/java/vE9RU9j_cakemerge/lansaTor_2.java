package vE9RU9j_cakemerge;

public class lansaTor_2<T> extends api.BaseResponse<T> {
}
