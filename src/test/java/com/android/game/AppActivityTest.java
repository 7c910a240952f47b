/*
 * Launches AppActivity through Robolectric's full create-start-resume setup. It checks that the
 * Brarator and solsaVo AppContext holders both hand back the activity's own Application instance,
 * and that the launcher_mask drawable resolves.
 */
package com.android.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchStartsTheAppAndItsResources() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity.getApplication(), Brarator.AppContext.getContext());
        assertSame(activity.getApplication(), solsaVo.AppContext.getContext());
        Drawable mask = activity.getDrawable(R.drawable.launcher_mask);
        assertNotNull(mask);
    }
}
