/*
 * Record with an id, a numeric version code and a version name.
 */
package room;

public class RoomModel {
    public static class RoomBean {
        public long id;
        public int versionCode;
        public String versionName;
    }
}
