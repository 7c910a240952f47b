package response;

import java.util.List;

/** The server's list of entries; each may get its extra from the extras cache. */
public class ListResponse extends api.BaseResponse<ListResponse.Data> {
    public static class Data {
        public List<ListItem> items;
    }

    public static class ListItem {
        public long id;
        public String name;
        public Object extra;
    }
}
