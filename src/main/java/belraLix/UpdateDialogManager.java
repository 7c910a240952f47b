/*
 * A single shared instance shows at most one upgrade prompt at a time, on the activity that
 * ActivityTracker reports as current. showDialog runs only once jsReady is set, no earlier prompt
 * was cancelled, the activity is alive and no prompt from this instance is still showing. The
 * positive button passes the package and URL to openStore. The neutral button and cancelling
 * either end the process, or, for a cancel, mark the prompt dismissed so later calls do nothing.
 */
package belraLix;

import Lanrarel.ActivityTracker;
import RenbeMex.StringDecoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.SdkContext;

public class UpdateDialogManager {
    private static final UpdateDialogManager INSTANCE = new UpdateDialogManager();

    public static UpdateDialogManager getInstance(){
        return INSTANCE;
    }

    private UpdateDialogManager(){}

    private Dialog dialog=null;
    private AppCompatDialog appCompatDialog=null;
    /**
     * Set only by a cancel with exitOnDismiss false and never cleared here, so after that every
     * showDialog call on the shared instance returns at once.
     */
    private boolean dismissed=false;

    // Opens the target package, else the URL, else this app's own package.
    private void openStore(Activity activity, String pkg, String url){
        try {
            // TextUtils.isEmpty treats null and "" alike, so a package with any characters wins.
            // With an empty package and a non-empty URL, the URL intent starts; with both empty,
            // it falls back to this app's own package from SdkContext.
            if(!TextUtils.isEmpty(pkg)){
                BrimeRel.CommonUtils.openPlayStore(activity, pkg, AnalyticsHelper.getInstance().getCampaign());
            }else if(!TextUtils.isEmpty(url)){
                activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(url)));
            }else {
                BrimeRel.CommonUtils.openPlayStore(activity,
                        BrimeRel.PackageUtils.getPackageName(SdkContext.getContext()),
                        AnalyticsHelper.getInstance().getCampaign()
                );
            }
        }catch (Exception e){
            // Failures such as no app handling the intent are only logged, so a tap does not crash
            // the activity but may do nothing visible.
            e.printStackTrace();
        }
    }

    public void showDialog(String message, final boolean exitOnDismiss, final String upgradeTargetPkg, final String redirectUrl){
        // Prompts requested before jsReady is set are dropped, not queued.
        if(!ActivityTracker.getInstance().jsReady){
            return;
        }

        if(dismissed){
            return;
        }

        // Null and empty messages both get the decoded default text.
        if(TextUtils.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, "");
        }

        final Activity activity= ActivityTracker.getInstance().getActivity();
        // A dialog cannot be shown on a destroyed activity, so the call is skipped.
        if(activity==null||activity.isDestroyed()){
            return;
        }

        if(activity instanceof Activity) {
            // Checking both stored dialogs keeps repeated calls from stacking prompts while one is
            // on screen.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            if(appCompatDialog!=null&&appCompatDialog.isShowing()){
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    openStore(activity, upgradeTargetPkg, redirectUrl);
                }
            });

            builder.setNeutralButton(StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // With exitOnDismiss false the button only closes the dialog and leaves
                    // dismissed false, so a later call can show the prompt again.
                    if(exitOnDismiss){
                        System.exit(0);
                    }
                }
            });
            // Runs when the dialog is cancelled, as by the back key, and not when a button closes
            // it.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if(exitOnDismiss){
                        System.exit(0);
                    }else {
                        dismissed = true;
                    }
                }
            });
            // Stored in the field so the showing check above sees it on the next call.
            dialog = builder.create();
            dialog.show();
        }else{
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);

            builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openStore(activity, upgradeTargetPkg, redirectUrl);
                        }
                    });

            builder.setNeutralButton(StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if(exitOnDismiss){
                        System.exit(0);
                    }
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if(exitOnDismiss){
                        System.exit(0);
                    }else {
                        dismissed = true;
                    }
                }
            });
            appCompatDialog = builder.create();
            appCompatDialog.show();
        }
    }
}
