/*
 * Record describing a version entry: its id, its owning room id, a type, title, summary, state and
 * URL.
 */
package room;

public class VersionModel {
    public static class RoomVersion {
        public long id;
        public long roomId;
        public String type;
        public String title;
        public String summary;
        public String state;
        public String url;
    }
}
