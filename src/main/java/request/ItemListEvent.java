/*
 * Outgoing "items" message carrying a list of items, each with an id, a count and a free-form map
 * of extra values. The data object exists from construction, but its item list starts null.
 */
package request;

import java.util.List;
import java.util.Map;

import protocol.OutgoingMessage;

public class ItemListEvent extends OutgoingMessage {
    public static class Item {
        public long id;
        public int count;
        public Map<String, Object> extra;
    }

    public static class Data {
        public List<Item> items;
    }

    public Data data = new Data();

    public ItemListEvent() {
        super("items");
    }
}
