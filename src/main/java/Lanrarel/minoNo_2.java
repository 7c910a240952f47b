package Lanrarel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.Brarator_2;

public class minoNo_2 {

    public interface Callback {
        void onEvent(String event, String msg);
    }

    public Activity activity = null;
    public boolean c53XoIF_cakemerge = false;

    private static minoNo_2 instance = new minoNo_2();

    private minoNo_2() {
    }

    public static minoNo_2 TUdogpQ_cakemerge() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    private boolean viewHooked = false;
    public boolean GCd8PGk_cakemerge = false;
    public void init(Activity act, Lanrarel.RenbeMex_2 cb, ViewGroup root) {
        SolveDor_2.PdSorvo_cakemerge().RenbeMex(cb);
        activity = act;
        c53XoIF_cakemerge = true;
        ixneTor.ixneTor_2.ALOeK17_cakemerge().RenbeMex(act, root);
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        return;
    }

    public void onActivityResumed(@NonNull Activity activity) {
        Brarator_2.RenraVia = true;
        Log.v(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "") + activity.getClass().getSimpleName());
        // The content view is hooked only once, on the first resumed activity.
        if (!viewHooked) {
            try {
                 sydanix.LauncherMaskManager.getInstance().attach(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            viewHooked = true;
        }
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onActivityResumed(activity);
    }

    public void onActivityPaused(@NonNull Activity activity) {
        Brarator_2.RenraVia = false;
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
        return;
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onActivityDestroyed(activity);
    }
}
