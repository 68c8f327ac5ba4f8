/*
 * Robolectric tests of the next-week reminder. With a device event stored on next week's Wednesday
 * and sync on, the boot receiver is expected to schedule an alarm an hour ahead and store the
 * notification text, which the alarm receiver then posts. A preference keyed by each notified day
 * marks that day as done. Further tests check that a day already marked, or a notification
 * preference turned off, schedules nothing.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.brivoza.srilankacalendar.receiver.AlarmReceiver;
import com.brivoza.srilankacalendar.receiver.BootCompleteReceiver;

import devicecalendar.DeviceCalendarProvider;

import common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NextWeekNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the alarm manager, used to read which alarm, if any, was scheduled.
     */
    private ShadowAlarmManager alarms;
    /**
     * The preference key of the Wednesday: year, zero-based month and day, joined by hyphens.
     */
    private String key;

    /** Stores a device event on next week's Wednesday, with sync on. */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AppUtils.savePreference(app, "sync_google_calendar", "true");
        Calendar wednesday = storeNextWeek(Calendar.WEDNESDAY, "Dentist");
        // Months are zero-based, so a Wednesday on the 11th of March gives a key ending in
        // "-2-11".
        key = wednesday.get(Calendar.YEAR) + "-" + wednesday.get(Calendar.MONTH) + "-" + wednesday.get(Calendar.DAY_OF_MONTH);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Stores a device event on the given day of next week, Monday first, and returns that day. */
    private Calendar storeNextWeek(int dayOfWeek, String title) {
        Calendar day = Calendar.getInstance();
        // With Monday as first day, setting the weekday stays inside the Monday-to-Sunday week, so
        // SUNDAY gives the last day of next week rather than the day before it begins.
        day.setFirstDayOfWeek(Calendar.MONDAY);
        // Adds one week first, then moves to the weekday within that week.
        day.add(Calendar.WEEK_OF_YEAR, 1);
        day.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        ContentValues values = new ContentValues();
        values.put("title", title);
        // The start keeps the current time of day; no end is stored.
        values.put("dtstart", day.getTimeInMillis());
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        return day;
    }

    @Test
    public void bootSchedulesTheAlarmAndTheAlarmPostsTheNotification() {
        long now = System.currentTimeMillis();
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 3600000 ms is one hour; the alarm must fall within a minute of an hour from now.
        assertTrue(Math.abs(alarm.triggerAtTime - now - 3600000) < 60000);
        assertEquals("Dentist.", AppUtils.getString(app, "local_notification_desc"));
        // Scheduling marks the Wednesday as notified under its key.
        assertEquals("true", AppUtils.getString(app, key));

        // The receiver is called directly, as the alarm would call it, and the notification it
        // posts carries the stored text.
        new AlarmReceiver().onReceive(app, new Intent());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Events on next week", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dentist.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.brivoza.srilankacalendar.notifications", notification.getChannelId());
    }

    @Test
    public void anEventOnNextWeeksSundayIsNotified() {
        // Wednesday is already marked, yet a new Sunday event still schedules, and the text lists
        // both events in order, joined by a comma and ended with a full stop.
        AppUtils.savePreference(app, key, "true");
        storeNextWeek(Calendar.SUNDAY, "Picnic");

        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertNotNull(alarms.getNextScheduledAlarm());
        assertEquals("Dentist, Picnic.", AppUtils.getString(app, "local_notification_desc"));
    }

    @Test
    public void eventsAlreadyNotifiedScheduleNothing() {
        AppUtils.savePreference(app, key, "true");
        // With the only event's day already marked, boot schedules no alarm.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void withNotificationsOffBootSchedulesNothing() {
        // The notification preference is stored as the string "false" to turn it off.
        AppUtils.savePreference(app, "local_notification", "false");
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarms.getNextScheduledAlarm());
    }
}
