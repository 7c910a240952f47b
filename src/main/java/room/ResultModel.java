/*
 * Event holder with a status, a type, a request id and an error message.
 */
package room;

public class ResultModel {
    public static class RoomResultEvent {
        public int status;
        public String type;
        public int requestId;
        public String errorMessage;
    }
}
