/*
 * Response type whose payload class, Bounds, declares no fields of its own.
 */
package model;

import api.BaseResponse;

public class Period extends BaseResponse<Period.Bounds> {
    public class Bounds {}
}
