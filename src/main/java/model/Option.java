/*
 * Response type whose payload class, Detail, declares no fields of its own.
 */
package model;

import api.BaseResponse;

public class Option extends BaseResponse<Option.Detail> {
    public class Detail {}
}
