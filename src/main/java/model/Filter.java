/*
 * Response type whose payload class, Criteria, declares no fields of its own.
 */
package model;

import api.BaseResponse;

public class Filter extends BaseResponse<Filter.Criteria> {
    public class Criteria {}
}
