package room;

/** The outcome of a room request, as the app stores it. */
public class ResultModel {
    public static class RoomResultEvent {
        public int status;
        public String type;
        public int requestId;
        public String errorMessage;
    }
}
