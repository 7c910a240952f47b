/*
 * Launches the ranked connection attempts one at a time on a timer: the first slot starts at once
 * and each next one after a longer delay. The first success stops further launches, cancels the
 * other requests, raises the winner's weight if it was not first, saves the weights and reports to
 * the cache. Failures go to the base class, which reports overall failure only once every slot has
 * ended.
 */
package requests;

import network.HttpCallback;
import network.HttpRequest;
import network.HttpResponseInfo;

import android.os.Handler;
import android.os.Looper;

public class WeightedRequest extends RequestStrategy {

    WeightedRequest(WeightCache weightCache) {
        super(weightCache);
    }

    @Override
    String getName() {
        return RenbeMex.StringDecoder.decode(new byte[]{}, "");
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Index of the next slot to launch; it only grows, and it is not reset if start runs again.
     */
    private int current = 0;


    @Override
    public void start() {
        super.start();
        // The first slot launches right away on the caller's thread, and later slots launch from
        // the main-thread handler.
        mRunnable.run();
    }

    HttpCallback listener = new HttpCallback() {

        @Override
        public void onSuccess(HttpRequest request, HttpResponseInfo response) {
            // Later successes are ignored, so only one winner is ever reported.
            if (!delivered) {
                delivered = true;
                // Stops the timer so no slots left unlaunched are started.
                mHandler.removeCallbacks(mRunnable);

                // Keep the first call that succeeded and cancel the others
                for (int i = 0; i < slots.length; i++) {
                    RequestSlot item = slots[i];
                    if (item != null && item.request != null) {
                        if (item.request == request) {
                            winner = item;
                            // A winner at index 1 gets weight 2, index 2 gets 5 and index 3 gets
                            // 8, while a winner at index 0 keeps its weight.
                            if (winner.index != 0)
                                winner.weightEntry.setWeight(winner.index * 3 - 1);
                        } else {
                            // Rivals are canceled and removed from the array; slots never launched
                            // have a null request and are left as they are.
                            item.request.cancel();
                            slots[i] = null;
                        }
                    }
                }
                weightCache.saveWeights();
                // The cast holds because this class only ever creates UrlRequest instances.
                weightCache.onStrategySucceeded(WeightedRequest.this, (UrlRequest) request, response);
            }
        }

        @Override
        public void onFailure(HttpRequest request, int i, String s) {
            // Both kinds of failure share one check, whether the server answered with an error
            // code or no response came at all.
            handleFailure();
        }

        @Override
        public void onSuccess(HttpRequest request, Throwable throwable, HttpResponseInfo response) {
            handleFailure();
        }
    };

    // Starts one call per item, each one after a growing delay
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // With no URLs, 0 is greater than -1 and nothing launches, so neither success nor
            // failure is ever reported.
            if (current > slots.length - 1) return;

            RequestSlot item = slots[current];
            item.index = current;
            item.request = new UrlRequest(item.url, listener);
            if (current < slots.length - 1) {
                current++;
                // Slot 1 starts 2 s after slot 0, slot 2 3 s after slot 1, slot 3 4 s after slot
                // 2, giving start times of 0, 2, 5 and 9 s; the last slot schedules nothing.
                mHandler.postDelayed(mRunnable, (current + 1) * 1000);
            }
        }
    };


}
