/*
 * Base for racing connection attempts across the URLs held in a WeightCache. start builds one slot
 * per URL, ranks each slot by its stored total weight and sorts the slots highest first.
 * Subclasses launch the requests and set winner on success. handleFailure tells the cache that the
 * strategy failed once every slot holds a request that ended failed or canceled.
 */
package requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class RequestStrategy {

    protected final WeightCache weightCache;
    /**
     * Shared with subclasses so only the first success is reported.
     */
    protected boolean delivered = false;

    RequestStrategy(WeightCache weightCache) {
        this.weightCache = weightCache;
    }

    static class RequestSlot {
        String url;
        UrlRequest request;
        public int order;
        public int weight;
        public int rank;
        public int index;
        public WeightCache.WeightEntry weightEntry;
    }

    protected RequestSlot[] slots;
    RequestSlot winner;

    abstract String getName();


    public void start() {

        // Every URL gets a slot and a fresh weight entry each time start runs.
        final String[] urls = weightCache.urls;
        List<RequestSlot> itemList = new ArrayList<>();

        for (String url : urls) {
            RequestSlot item = new RequestSlot();

            item.url = url;
            item.rank = weightCache.getTotalWeight(url);
            item.weightEntry = weightCache.addEntry(url);

            itemList.add(item);
        }

        // Highest rank first
        Collections.sort(itemList, new Comparator<RequestSlot>() {
            @Override
            public int compare(RequestSlot i1, RequestSlot i2) {
                // Only the sign of the difference is used: ranks 5 and 2 give a positive result,
                // so 5 sorts first, and equal ranks keep their URL order because the sort is
                // stable.
                int result = i1.rank - i2.rank;
                if (result > 0) return -1;
                else if (result < 0) return 1;
                return 0;
            }
        });

        // Sized to urls.length, which equals the list size, so toArray fills this array instead of
        // making a new one.
        slots = new RequestSlot[urls.length];
        itemList.toArray(slots);
    }


    /**
     * Null slots and slots not launched yet count as not done. For example, with three URLs, two
     * failed and the third not started, the count is 2 of 3 and nothing is reported; the cache
     * hears of the failure only after the last launched request ends.
     */
    protected void handleFailure() {

        int doneCount = 0;
        for (int i = 0; i < slots.length; i++) {
            RequestSlot item = slots[i];
            if (item != null && item.request != null) {
                if (item.request.getState() == UrlRequest.State.FAILED || item.request.getState() == UrlRequest.State.CANCELED) {
                    doneCount++;
                }
            }
        }

        if (doneCount == slots.length) {
            weightCache.onStrategyFailed(this);
        }
    }


}
