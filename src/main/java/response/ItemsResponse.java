package response;

import java.util.List;

/** The player's items on the server. */
public class ItemsResponse extends api.BaseResponse<ItemsResponse.Data> {
    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        public long id;
        public int count;
    }
}
