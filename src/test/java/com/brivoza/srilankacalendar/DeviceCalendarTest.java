/*
 * Robolectric tests of how events in the device calendar reach the main screen. With calendar
 * access and the sync preference on, a stored event shows in the list and marks today's grid cell;
 * with sync off it stays out. Long-pressing an event opens a dialog whose yes deletes it and
 * restarts the screen, while no only closes it. Other tests cover the permission request with code
 * 44, its grant and denial, the snackbar shown before asking again, and that every cursor the
 * provider hands out is closed.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import devicecalendar.DeviceCalendarProvider;

import app.calendar.EventLoader;
import app.model.CalendarDay;
import common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceCalendarTest {
    /**
     * Both calendar permissions, in the order the main screen is expected to request them.
     */
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once when the test object is made; it sets the stored event's start and picks today's
     * page.
     */
    private final Calendar today = Calendar.getInstance();

    /** The device calendar, keeping each cursor that it hands out. */
    public static class KeepingProvider extends DeviceCalendarProvider {
        /**
         * Static, so the test can read the cursors without a reference to the provider instance;
         * the test that uses the list clears it first.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Each cursor is kept before it is returned, so the test can later check that the
            // caller closed it.
            cursors.add(cursor);
            return cursor;
        }
    }

    @Before
    public void setUp() {
        MainActivity.openedFromWidget = false;
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
    }

    /** Grants calendar access, turns sync on and stores one device event today. */
    private long deviceEventToday(String title) {
        shadowOf(app).grantPermissions(CALENDAR);
        AppUtils.savePreference(app, "sync_google_calendar", "true");
        ContentValues values = new ContentValues();
        // The event goes into calendar 1, starting at this moment today, with no end.
        values.put("calendar_id", 1);
        values.put("title", title);
        values.put("dtstart", today.getTimeInMillis());
        // The id is parsed from the URI the insert returns; the deletion test compares it with the
        // app's list of deleted ids.
        return ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values));
    }

    private int deviceEventCount() {
        try (Cursor cursor = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"_id"}, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Long-presses the first event of the main screen's list and returns the dialog it opens. */
    private Dialog longPressFirstEvent(MainActivity main) {
        // Builds a fresh row for position 0 with no view to reuse, then long-presses its
        // background, where the dialog is opened.
        View row = main.listView.getAdapter().getView(0, null, main.listView);
        row.findViewById(R.id.eventDescBackgroundLayout).performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withSyncOnDeviceEventsShowInTheListAndTheGrid() {
        deviceEventToday("Team meeting");
        MainActivity main = MainScreenTest.startMain();

        assertEquals(1, main.events.size());
        assertEquals("Team meeting", main.events.get(0).title);
        assertEquals(CalendarDay.EventType.GOOGLE_EVENT, main.events.get(0).eventType);
        boolean marked = false;
        // Today's cell on the current month's page must carry the same event type; the loop ORs
        // the check over all cells of that page.
        for (CalendarDay day : MainScreenTest.page(main, today.get(Calendar.YEAR), today.get(Calendar.MONTH)).items)
            marked |= day.isToday && day.eventType == CalendarDay.EventType.GOOGLE_EVENT;
        assertTrue(marked);
    }

    @Test
    public void theAppClosesEveryCursorOfTheDeviceCalendar() {
        KeepingProvider.cursors.clear();
        // Registers the keeping subclass under the same authority, so the main screen's queries go
        // through it instead of the plain provider.
        Robolectric.setupContentProvider(KeepingProvider.class, DeviceCalendarProvider.AUTHORITY);
        shadowOf(app).grantPermissions(CALENDAR);
        MainScreenTest.startMain();

        // With access already granted and nothing stored, starting the main screen is expected to
        // turn sync on.
        assertEquals("true", AppUtils.getString(app, "sync_google_calendar"));
        // A non-empty list keeps the loop below from passing with nothing checked.
        assertFalse(KeepingProvider.cursors.isEmpty());
        for (Cursor cursor : KeepingProvider.cursors)
            assertTrue(cursor.isClosed());
    }

    @Test
    public void withSyncOffDeviceEventsStayOut() {
        deviceEventToday("Team meeting");
        AppUtils.savePreference(app, "sync_google_calendar", "false");
        assertTrue(MainScreenTest.startMain().events.isEmpty());
    }

    @Test
    public void yesDeletesTheEventFromTheDeviceCalendarAndRefreshes() {
        long id = deviceEventToday("Team meeting");
        MainActivity main = MainScreenTest.startMain();

        longPressFirstEvent(main).findViewById(R.id.btnYes).performClick();

        assertEquals(0, deviceEventCount());
        // The deleted id is also recorded, as an int, in the loader's list of deleted ids.
        assertEquals(Arrays.asList((int) id), EventLoader.getDeletedIds(app));
        // The screen finishes to restart, and a new main screen lists nothing.
        assertTrue(main.isFinishing());
        assertTrue(MainScreenTest.startMain().events.isEmpty());
    }

    @Test
    public void anEventDeletedInTheAppStaysHiddenWhenTheDeviceKeepsIt() {
        deviceEventToday("Team meeting");
        MainActivity main = MainScreenTest.startMain();
        Dialog dialog = longPressFirstEvent(main);
        // Write access is taken away only after the dialog is open, so the long press itself
        // behaves as in the test above.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR);

        dialog.findViewById(R.id.btnYes).performClick();

        // The device still holds the event, yet a new main screen must not show it.
        assertEquals(1, deviceEventCount());
        assertTrue(MainScreenTest.startMain().events.isEmpty());
    }

    @Test
    public void aRowReusedForAHolidayOpensNoDialog() {
        deviceEventToday("Team meeting");
        MainActivity main = MainScreenTest.startMain();
        CalendarDay holiday = new CalendarDay(2019, Calendar.JANUARY, 20);
        holiday.eventType = CalendarDay.EventType.POYA;
        // Adds a POYA holiday as a second list entry.
        main.events.add(holiday);

        View row = main.listView.getAdapter().getView(0, null, main.listView);
        // The row built for the device event is passed back as the reusable view for the holiday
        // at position 1, and its long press is then expected to open no dialog.
        main.listView.getAdapter().getView(1, row, main.listView).findViewById(R.id.eventDescBackgroundLayout).performLongClick();

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noOnlyClosesTheDialog() {
        deviceEventToday("Team meeting");
        MainActivity main = MainScreenTest.startMain();
        Dialog dialog = longPressFirstEvent(main);

        dialog.findViewById(R.id.btnNo).performClick();

        // No closes the dialog only: the event stays in the device and the screen does not
        // restart.
        assertFalse(dialog.isShowing());
        assertEquals(1, deviceEventCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void grantingCalendarAccessTurnsSyncOnAndRestarts() {
        MainActivity main = MainScreenTest.startMain();
        // Without access, starting the main screen stores sync as "false" and asks for both
        // permissions with request code 44.
        assertEquals("false", AppUtils.getString(app, "sync_google_calendar"));
        assertEquals(44, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(CALENDAR), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions(CALENDAR);
        main.onRequestPermissionsResult(44, CALENDAR,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals("true", AppUtils.getString(app, "sync_google_calendar"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDenialLeavesSyncOff() {
        MainActivity main = MainScreenTest.startMain();
        main.onRequestPermissionsResult(44, CALENDAR,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("false", AppUtils.getString(app, "sync_google_calendar"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void deniedBeforeASnackbarExplainsAndItsOkAsksAgain() {
        // Makes the system report that a rationale should be shown for reading the calendar, as
        // after an earlier denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        MainActivity main = MainScreenTest.startMain();
        // In that case no request is made at start; a snackbar is shown instead.
        assertEquals(null, shadowOf(main).getLastRequestedPermission());

        View ok = main.findViewById(com.google.android.material.R.id.snackbar_action);
        ok.performClick();
        // Runs what the OK click posted before the request is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(44, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
