/*
 * Response whose payload is a list of items, each holding an id and a count.
 */
package response;

import java.util.List;

public class ItemsResponse extends api.BaseResponse<ItemsResponse.Data> {
    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        public long id;
        public int count;
    }
}
