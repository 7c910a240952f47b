package BelriVan;

import BwVLaRd_cakemerge.A5c6Ipo_cakemerge_2;
import BwVLaRd_cakemerge.B125hAr_cakemerge_2;
import BwVLaRd_cakemerge.jfQwYHJ_cakemerge_2;

import android.os.Handler;
import android.os.Looper;

public class TimedProbe extends BaseProbe {

    TimedProbe(minoNo_2 host) {
        super(host);
    }

    @Override
    String getName() {
        return RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int current = 0;


    @Override
    public void prepare() {
        super.prepare();
        mRunnable.run();
    }

    jfQwYHJ_cakemerge_2 listener = new jfQwYHJ_cakemerge_2() {

        @Override
        public void RenbeMex(A5c6Ipo_cakemerge_2 a5c6Ipo_cakemerge_2, B125hAr_cakemerge_2 b125hAr_cakemerge_2) {
            if (!finished) {
                finished = true;
                mHandler.removeCallbacks(mRunnable);

                // Keep the first call that succeeded and cancel the others
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];
                    if (item != null && item.call != null) {
                        if (item.call == a5c6Ipo_cakemerge_2) {
                            winner = item;
                            if (winner.index != 0)
                                winner.info.QpPEko9_cakemerge(winner.index * 3 - 1);
                        } else {
                            item.call.cancel();
                            items[i] = null;
                        }
                    }
                }
                host.zEVRTeV_cakemerge();
                host.RenbeMex(TimedProbe.this, (lansaTor_2) a5c6Ipo_cakemerge_2, b125hAr_cakemerge_2);
            }
        }

        @Override
        public void SolveDor(A5c6Ipo_cakemerge_2 a5c6Ipo_cakemerge_2, int i, String s) {
            checkAllDone();
        }

        @Override
        public void RenbeMex(A5c6Ipo_cakemerge_2 a5c6Ipo_cakemerge_2, Throwable throwable, B125hAr_cakemerge_2 b125hAr_cakemerge_2) {
            checkAllDone();
        }
    };

    // Starts one call per item, each one after a growing delay
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (current > items.length - 1) return;

            Item item = items[current];
            item.index = current;
            item.call = new lansaTor_2(item.url, listener);
            if (current < items.length - 1) {
                current++;
                mHandler.postDelayed(mRunnable, (current + 1) * 1000);
            }
        }
    };


}
