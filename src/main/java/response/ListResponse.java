/*
 * Response whose payload lists entries, each with an id, a name and an untyped extra value.
 */
package response;

import java.util.List;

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
