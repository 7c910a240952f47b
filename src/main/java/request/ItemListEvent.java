package request;

import java.util.List;
import java.util.Map;

import protocol.OutgoingMessage;

/** Items the game made, for the server. */
public class ItemListEvent extends OutgoingMessage {
    /** One item: its id and count, and whatever else the game gives it. */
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
