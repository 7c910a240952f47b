/*
 * Response whose payload Event holds a single long timestamp field.
 */
package model;

import api.BaseResponse;

public class Timeline extends BaseResponse<Timeline.Event> {
    public class Event {
        @json.JsonKey("")
        public long timestamp;
    }
}
