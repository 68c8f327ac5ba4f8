/*
 * Exercises the settings dialog and the about screen, both reached from the main screen's toolbar
 * menu. The helper menu fires a toolbar item by its id, and openSettings takes the newest dialog
 * as the settings one. The language tests check the stored "language" preference, the redrawn
 * dialog and a freshly started main screen. The sync tests grant or withhold calendar permissions,
 * then check the stored "sync_google_calendar" value, the toast and whether main finishes. The
 * about test follows each link and checks the intent it starts.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import devicecalendar.DeviceCalendarProvider;

import common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MainActivity.openedFromWidget = false;
        // The app's calendar queries then reach the in-memory provider, which requires
        // READ_CALENDAR to read and WRITE_CALENDAR to write.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would, without opening the overflow
     * menu; flag 0 asks for no extra behavior.
     */
    private static void menu(MainActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(item, 0);
    }

    private static Dialog openSettings(MainActivity main) {
        menu(main, R.id.action_settings);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingALanguageStoresItRedrawsTheDialogAndTheMainScreenShowsIt() {
        MainActivity main = MainScreenTest.startMain();
        Dialog settings = openSettings(main);
        assertTrue(settings.isShowing());
        // With no language stored, English is the checked choice.
        assertTrue(((RadioButton) settings.findViewById(R.id.rbEnglish)).isChecked());
        assertEquals(1, ((LinearLayout) settings.findViewById(R.id.adLayout)).getChildCount());

        // The click alone both stores the choice and rebuilds the dialog; no confirm button is
        // involved.
        settings.findViewById(R.id.rbTamil).performClick();

        assertEquals("ta", AppUtils.getString(app, "language"));
        // The old dialog is dismissed and a new one is shown, so the newest dialog is the redrawn
        // one.
        assertFalse(settings.isShowing());
        Dialog redrawn = ShadowDialog.getLatestDialog();
        assertTrue(redrawn.isShowing());
        assertTrue(((RadioButton) redrawn.findViewById(R.id.rbTamil)).isChecked());
        // The switch label in the rebuilt dialog is already in the chosen language.
        assertEquals("சாதன நாட்காட்டி நிகழ்வுகளைக் காட்டு", ((Switch) redrawn.findViewById(R.id.switchSync)).getText().toString());

        Calendar today = Calendar.getInstance();
        // The names are in Calendar.MONTH order starting at index 0. In March, for example, MONTH
        // is 2 and the third name is picked.
        String month = "ஜனவரி பிப்ரவரி மார்ச் ஏப்ரல் மே ஜூன் ஜூலை ஆகஸ்ட் செப்டம்பர் அக்டோபர் நவம்பர் டிசம்பர்"
                .split(" ")[today.get(Calendar.MONTH)];
        // A new main activity reads the stored language when it starts.
        MainActivity tamil = MainScreenTest.startMain();
        assertEquals(month + " " + today.get(Calendar.YEAR), MainScreenTest.title(tamil));
        assertEquals("திங்", ((TextView) tamil.findViewById(R.id.tv_mon)).getText().toString());
    }

    @Test
    public void sinhalaIsStoredAsSnAndShownWithItsOwnLocale() {
        // The code is stored directly, so the main screen starts in that language without using
        // the dialog.
        AppUtils.savePreference(app, "language", "sn");
        MainActivity main = MainScreenTest.startMain();
        // Pinning January 2019 fixes the title and the first event, so the expected strings do not
        // depend on today.
        MainScreenTest.showJanuary2019(main);

        assertEquals("ජනවාරි 2019", MainScreenTest.title(main));
        assertEquals("දෙමළ තෛපොංගල් දිනය", main.events.get(0).title);
        assertTrue(((RadioButton) openSettings(main).findViewById(R.id.rbSinhala)).isChecked());
    }

    @Test
    public void withReadAccessTheSyncSwitchIsStoredAndTheHostRefreshes() {
        // Both permissions are granted, so the provider's read and write checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MainActivity main = MainScreenTest.startMain();
        Dialog settings = openSettings(main);

        settings.findViewById(R.id.switchSync).performClick();

        assertEquals("false", AppUtils.getString(app, "sync_google_calendar"));
        assertFalse(settings.isShowing());
        // isFinishing shows that the host activity was finished as part of the refresh.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutReadAccessTheSyncSwitchStoresFalseAndSaysSo() {
        MainActivity main = MainScreenTest.startMain();
        // The value is stored before the dialog is opened, so the switch starts from true.
        AppUtils.savePreference(app, "sync_google_calendar", "true");
        Dialog settings = openSettings(main);

        settings.findViewById(R.id.switchSync).performClick();

        assertEquals("false", AppUtils.getString(app, "sync_google_calendar"));
        assertEquals(app.getString(R.string.msg_unable_to_read_calendar), ShadowToast.getTextOfLatestToast());
        // When the read fails, the host is left running and only the toast reports it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void closeDismissesTheSettings() {
        Dialog settings = openSettings(MainScreenTest.startMain());
        settings.findViewById(R.id.ivClose).performClick();
        assertFalse(settings.isShowing());
    }

    @Test
    public void aboutOpensAndEachLinkStartsItsIntent() {
        MainActivity main = MainScreenTest.startMain();
        menu(main, R.id.action_about);
        // The about item starts an activity instead of showing a dialog.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());

        // The activity is built from the recorded intent, so it starts exactly as the menu asked.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        assertEquals(1, ((LinearLayout) about.findViewById(R.id.adLayout)).getChildCount());

        about.findViewById(R.id.tvTel).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.tel), dial.getDataString());

        about.findViewById(R.id.tvLike).performClick();
        Intent like = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https", like.getData().getScheme());

        about.findViewById(R.id.tvShare).performClick();
        // Sharing goes through a chooser, and Intent.createChooser keeps the real send intent
        // under EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brivoza.srilankacalendar"));

        about.findViewById(R.id.tvRate).performClick();
        assertEquals("market", shadowOf(about).getNextStartedActivity().getData().getScheme());

        about.findViewById(R.id.ivBack).performClick();
        assertTrue(about.isFinishing());
    }
}
