/*
 * Covers a container with a full-size view showing the launcher_mask drawable, and later fades it
 * out and detaches it. One instance is created in the static initializer and shared through
 * getInstance. It keeps a reference only to the view from the latest attach, so fadeOutAndRemove
 * acts on that view alone, and an earlier view stays in its container.
 */
package sydanix;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class LauncherMaskManager {

    /**
     * The lint warning is suppressed because the singleton holds a View, which in turn holds the
     * Activity it was created with.
     */
    @SuppressLint("StaticFieldLeak")
    private static LauncherMaskManager instance;

    private View view;

    static {
        instance = new LauncherMaskManager();
    }

    public static LauncherMaskManager getInstance() {
        return instance;
    }

    /**
     * Layout depends on the container type. A FrameLayout gets the view centered and filling it; a
     * RelativeLayout gets full width, wrap-content height and bottom alignment; any other
     * ViewGroup uses its default layout params.
     */
    public void attach(Activity activity, ViewGroup controlView) {
        view = createBackgroundView(activity);
        if (controlView instanceof FrameLayout) {
            ((FrameLayout) controlView).addView(view, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        } else if (controlView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout) controlView).addView(view, params);
        } else {
            controlView.addView(view);
        }
    }

    private View createBackgroundView(Activity activity) {
        // Create a RelativeLayout as the root view
        RelativeLayout rootLayout = new RelativeLayout(activity);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        rootLayout.setBackgroundResource(R.drawable.launcher_mask);

        return rootLayout;
    }

    /**
     * Does nothing if attach was never called or the view is already detached.
     */
    public void fadeOutAndRemove() {
        if (view != null && view.getParent() != null) {
            // Fades alpha to zero over 500 ms; removal happens only in onAnimationEnd, so the view
            // stays attached while it fades.
            view.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) { }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The parent is checked again because the view may have been detached
                            // while the animation ran.
                            if (view != null && view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) { }

                        @Override
                        public void onAnimationRepeat(Animator animation) { }
                    })
                    .start();
        }
    }
}
