/*
 * Response type whose payload class, Entry, declares no fields of its own.
 */
package model;

import api.BaseResponse;

public class Section extends BaseResponse<Section.Entry> {
    public class Entry {}
}
