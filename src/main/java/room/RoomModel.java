package room;

/** Rooms as the app stores them. */
public class RoomModel {
    public static class RoomBean {
        public long id;
        public int versionCode;
        public String versionName;
    }
}
