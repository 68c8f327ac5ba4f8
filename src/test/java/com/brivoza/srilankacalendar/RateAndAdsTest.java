/*
 * Checks the rating prompt and the ad placements by driving the app's screens under Robolectric.
 * Each rating test seeds the "apprater" preferences with a launch count and a first-launch time.
 * It then starts the main activity through MainScreenTest.startMain and treats the newest dialog
 * ShadowDialog has recorded as the prompt. Button clicks are followed by checks on the stored
 * flag, the started intent and the next launch. The ad test moves from main to the add-event
 * screen and back, reading the banner container and the interstitial state held on MyApp.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.brivoza.srilankacalendar.app.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAndAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences rater;

    @Before
    public void setUp() {
        // The flag is static, so it is cleared before each test rather than keeping whatever an
        // earlier test left in it.
        MainActivity.openedFromWidget = false;
        // This is the preference file whose launch_count the main screen advances (the two-day
        // test reads 3 back from it); mode 0 is MODE_PRIVATE.
        rater = app.getSharedPreferences("apprater", 0);
    }

    /** Records two earlier launches, the first of them days ago, so this launch is the third. */
    private Dialog thirdLaunchAfter(long days) {
        // The age is in milliseconds: for 4 days it is 4 * 24 * 3600000 = 345,600,000 ms before
        // now. With a count of 2, the launch started next is the third.
        rater.edit().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - days * 24 * 3600000L).commit();
        MainScreenTest.startMain();
        // This is null when no dialog has been shown during the test, which the two-day case
        // relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateOpensTheStoreAndCloses() {
        // Four days old on the third launch passes both the count check and the age check, so the
        // prompt is shown.
        Dialog rate = thirdLaunchAfter(4);
        assertTrue(rate.isShowing());

        rate.findViewById(R.id.btnRate).performClick();

        // Robolectric records the click's startActivity instead of launching it; the market scheme
        // marks it as a store link.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        assertFalse(rate.isShowing());
    }

    @Test
    public void laterClosesAndThePromptComesBack() {
        Dialog rate = thirdLaunchAfter(4);
        rate.findViewById(R.id.btnRemindMeLater).performClick();
        assertFalse(rate.isShowing());

        MainScreenTest.startMain();
        // The next launch shows a new dialog object, so "later" only dismisses this prompt and
        // does not switch it off.
        assertTrue(ShadowDialog.getLatestDialog() != rate && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noThanksStopsThePromptForGood() {
        Dialog rate = thirdLaunchAfter(4);
        rate.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(rate.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));

        MainScreenTest.startMain();
        // No newer dialog appeared, so the latest is still the dismissed one and no prompt was
        // shown.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theThirdLaunchWithinThreeDaysShowsNoPrompt() {
        // Two days is under the three-day age, so no dialog is shown, but the launch is still
        // counted, taking 2 to 3.
        assertNull(thirdLaunchAfter(2));
        assertEquals(3, rater.getLong("launch_count", 0));
    }

    @Test
    public void bannersShowAndTheInterstitialFollowsTheAddEventScreen() {
        // setup() runs create, start and resume, as a real launch would.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The single child is the banner view that the ad listener hands over when the ad loads.
        assertEquals(1, ((LinearLayout) main.get().findViewById(R.id.adLayout)).getChildCount());

        // Main is paused, as Android does when another activity covers it.
        main.pause();
        ActivityController<AddEventActivity> add = Robolectric.buildActivity(AddEventActivity.class).setup();
        assertEquals(1, ((LinearLayout) add.get().findViewById(R.id.adLayout)).getChildCount());
        // The interstitial is already loaded while the add-event screen is up.
        assertTrue(MyApp.getInstance().interstitial.isLoaded());
        add.pause().stop();

        // Resuming main consumes the loaded interstitial: show() clears the loaded flag and the
        // app clears showAdOnResume.
        main.resume();
        assertFalse(MyApp.getInstance().showAdOnResume);
        assertFalse(MyApp.getInstance().interstitial.isLoaded());
    }
}
