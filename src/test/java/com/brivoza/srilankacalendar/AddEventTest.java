/*
 * Robolectric tests of the add-event screen. Each test starts the screen on its own or from the
 * main screen's button, fills or leaves its fields and clicks its buttons. It then checks the
 * toast, whether the screen finishes and how many events the device calendar provider holds. Only
 * the test that needs to see the screen ask for access runs without it.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;

import devicecalendar.DeviceCalendarProvider;

import common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEventTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The flag is static, so it is reset here to keep a value set by another test from
        // changing how the main screen starts.
        MainActivity.openedFromWidget = false;
        // Registers the device calendar provider under its authority, so the CalendarContract
        // queries in these tests reach it.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** Opens the add-event screen through the main screen's round + button. */
    private AddEventActivity openFromMain(MainActivity main) {
        // The click only records the started intent; building the add screen from that intent
        // gives it the same extras the main screen put in.
        main.findViewById(R.id.fab).performClick();
        return Robolectric.buildActivity(AddEventActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private int deviceEventCount() {
        // Grants access before counting, so the count does not depend on what access the test
        // itself had.
        grant();
        try (Cursor cursor = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "_id"}, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void saveWritesTheEventAndTheMainScreenRestartsOnReturn() {
        grant();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AddEventActivity add = openFromMain(main.get());
        add.eventNameInput.setText("Dentist");
        add.locationInput.setText("Colombo");

        add.saveButton.performClick();

        assertTrue(add.isFinishing());
        try (Cursor cursor = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "eventLocation", "dtstart", "dtend"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Dentist", cursor.getString(0));
            assertEquals("Colombo", cursor.getString(1));
            // With no dates picked, the saved event still has an end no earlier than its start.
            assertTrue(cursor.getLong(2) <= cursor.getLong(3));
        }
        // Pausing and resuming stands for coming back from the add screen; the main screen is
        // expected to finish itself to restart and to leave the stored refresh flag as "false".
        main.pause().resume();
        assertTrue(main.get().isFinishing());
        assertEquals("false", AppUtils.getString(app, "is_home_refresh"));
    }

    @Test
    public void anEmptyNameShowsAMessageAndSavesNothing() {
        grant();
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        add.saveButton.performClick();

        assertEquals(app.getString(R.string.msg_event_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, deviceEventCount());
    }

    @Test
    public void withoutWriteAccessSavingReportsItAndTheScreenAsksForAccess() {
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        // Opening the screen without calendar access already requests it, with request code 45.
        assertEquals(45, shadowOf(add).getLastRequestedPermission().requestCode);

        add.eventNameInput.setText("Dentist");
        // Saving without write access does not finish the screen; it shows the unable-to-write
        // message instead.
        add.saveButton.performClick();
        assertEquals(app.getString(R.string.msg_unable_to_write_calendar), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Clears the recorded toasts, so the next check sees a message from the denial and not the
        // one left by saving.
        ShadowToast.reset();
        add.onRequestPermissionsResult(45, new String[]{Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.msg_unable_to_write_calendar), ShadowToast.getTextOfLatestToast());
        assertEquals(0, deviceEventCount());
    }

    @Test
    public void closeDiscardsTheEvent() {
        grant();
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        add.eventNameInput.setText("Dentist");
        add.closeButton.performClick();

        // Close finishes the screen even with a name typed, and nothing reaches the provider.
        assertTrue(add.isFinishing());
        assertEquals(0, deviceEventCount());
    }

    @Test
    public void pickersFillTheFieldsAndAllDayHidesTheTimes() {
        grant();
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class).setup().get();

        add.fromDateView.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January.
        datePicker.updateDate(2027, 0, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's posted callbacks before the fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Tue, 05 Jan 2027", add.fromDateView.getText().toString());
        // Picking the start date also sets the end date to the same day.
        assertEquals("Tue, 05 Jan 2027", add.toDateView.getText().toString());

        add.toDateView.performClick();
        datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2027, 0, 7);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Picking the end date leaves the start date unchanged.
        assertEquals("Tue, 05 Jan 2027", add.fromDateView.getText().toString());
        assertEquals("Thu, 07 Jan 2027", add.toDateView.getText().toString());

        add.fromTimeView.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(14, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Times show on a 12-hour clock with AM or PM, so 14:30 becomes "02:30 PM".
        assertEquals("02:30 PM", add.fromTimeView.getText().toString());

        add.toTimeView.performClick();
        timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // An hour below ten keeps its leading zero: 9:05 becomes "09:05 AM".
        assertEquals("09:05 AM", add.toTimeView.getText().toString());

        add.checkBox.performClick();
        // All-day hides both time rows with INVISIBLE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, add.fromTimeLayout.getVisibility());
        assertEquals(View.INVISIBLE, add.toTimeLayout.getVisibility());
        add.checkBox.performClick();
        // A second click on the box shows the time rows again.
        assertEquals(View.VISIBLE, add.fromTimeLayout.getVisibility());
    }
}
