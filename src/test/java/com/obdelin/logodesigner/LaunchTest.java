/*
 * Tests the launch sequence. The splash sets up the interstitial ad, and after three seconds it
 * finishes and starts the home screen, whose createLogo button opens the editor.
 */
package com.obdelin.logodesigner;

import static com.obdelin.logodesigner.AppDriver.launch;
import static com.obdelin.logodesigner.AppDriver.next;
import static com.obdelin.logodesigner.AppDriver.openHome;
import static com.obdelin.logodesigner.AppDriver.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.c.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashSetsUpAdsThenOpensHomeAfterThreeSeconds() {
        // Cleared first, so the non-null check proves the splash itself created the ad.
        AdManager.interstitialAd = null;
        SplashScreen splash = launch();
        assertNotNull(AdManager.interstitialAd);

        // At 2.9 s nothing has started yet, and peek leaves the queue intact for next below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last 100 ms reaches the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    @Test
    public void homeButtonOpensEditor() {
        MainActivity home = openHome();
        tap(home.findViewById(R.id.createLogo));
        assertNotNull(next(home, ActivityEditor.class).findViewById(R.id.stickerView));
    }
}
