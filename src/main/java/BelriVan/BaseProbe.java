package BelriVan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseProbe {

    protected final minoNo_2 host;
    protected boolean finished = false;

    BaseProbe(minoNo_2 host) {
        this.host = host;
    }

    class Item {
        String url;
        lansaTor_2 call;
        public int weight;
        public int rank;
        public int index;
        public minoNo_2.RenbeMex_2 info;
    }

    protected Item[] items;
    Item winner;

    abstract String getName();


    public void prepare() {

        final String[] urls = host.zNDM7IN_cakemerge;
        List<Item> itemList = new ArrayList<>();

        for (String url : urls) {
            Item item = new Item();

            item.url = url;
            item.rank = host.mqQmk6e_cakemerge(url);
            item.info = host.Jl0TxHO_cakemerge(url);

            itemList.add(item);
        }

        // Highest rank first
        Collections.sort(itemList, new Comparator<Item>() {
            @Override
            public int compare(Item i1, Item i2) {
                int result = i1.rank - i2.rank;
                if (result > 0) return -1;
                else if (result < 0) return 1;
                return 0;
            }
        });

        items = new Item[urls.length];
        itemList.toArray(items);
    }


    protected void checkAllDone() {

        int doneCount = 0;
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            if (item != null && item.call != null) {
                if (item.call.HoKYUYe_cakemerge() == lansaTor_2.RenbeMex_2.XZyyn9P_cakemerge || item.call.HoKYUYe_cakemerge() == lansaTor_2.RenbeMex_2.ikiDr40_cakemerge) {
                    doneCount++;
                }
            }
        }

        if (doneCount == items.length) {
            host.RenbeMex(this);
        }
    }


}
