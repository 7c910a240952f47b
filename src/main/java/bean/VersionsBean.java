/*
 * Response shape whose data is a list of entries, each with an id, title, summary and status, plus
 * a Room holding an id and type and a Resource holding a URL.
 */
package bean;

import java.util.List;

public class VersionsBean {
    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public long id;
        public Room room;
        public String title;
        public String summary;
        public int status;
        public Resource resource;
    }

    public static class Room {
        public long id;
        public int type;
    }

    public static class Resource {
        public String url;
    }
}
