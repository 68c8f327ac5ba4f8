/*
 * Checks and saves the add-event form. It builds a CalendarNote from the name, the location and
 * the chosen dates and times, then passes it to EventLoader.addEvent. It then stores an
 * is_home_refresh preference and finishes the activity. When checkBox is checked the dates are
 * kept as they are; otherwise each date is combined with its time. Any SecurityException inside
 * the try, including one from the calendar write, shows a status message and leaves the form open.
 */
package app.ui.listeners;

import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;

import app.calendar.EventLoader;
import app.model.CalendarNote;
import app.ui.dialogs.CalendarStatus;
import common.util.AppUtils;

import java.util.Calendar;

public final class SaveEventListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public SaveEventListener(AddEventActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        try {
            AppUtils.hideKeyboard(activity, activity.eventNameInput);
            // Only empty text is rejected, and text of spaces alone passes; on rejection nothing
            // is saved and the screen stays open.
            if (activity.eventNameInput.getText().toString().isEmpty()) {
                AppUtils.showStatus(activity, CalendarStatus.EVENT_NAME_EMPTY);
                return;
            }

            CalendarNote calendarNote = new CalendarNote();
            calendarNote.label = activity.eventNameInput.getText().toString();
            calendarNote.notes = activity.locationInput.getText().toString();
            // When checked, getFromDate and getToDate are stored as they are, and the values from
            // the time pickers are ignored.
            if (activity.checkBox.isChecked()) {
                calendarNote.date = activity.getFromDate();
                calendarNote.endDate = activity.getToDate();
            } else {
                Calendar fromCalendar = Calendar.getInstance();
                fromCalendar.setTime(activity.getFromDate());
                Calendar fromTimeCal = Calendar.getInstance();
                fromTimeCal.setTime(activity.getFromTime());
                // Copies hour, minute and second from the time onto the date, so day 5 with a time
                // of 14:30:00 gives day 5 at 14:30:00; the milliseconds stay those of getFromDate.
                fromCalendar.set(Calendar.HOUR_OF_DAY, fromTimeCal.get(Calendar.HOUR_OF_DAY));
                fromCalendar.set(Calendar.MINUTE, fromTimeCal.get(Calendar.MINUTE));
                fromCalendar.set(Calendar.SECOND, fromTimeCal.get(Calendar.SECOND));

                calendarNote.date = fromCalendar.getTime();

                Calendar toCalendar = Calendar.getInstance();
                toCalendar.setTime(activity.getToDate());
                Calendar toTimeCal = Calendar.getInstance();
                toTimeCal.setTime(activity.getToTime());
                toCalendar.set(Calendar.HOUR_OF_DAY, toTimeCal.get(Calendar.HOUR_OF_DAY));
                toCalendar.set(Calendar.MINUTE, toTimeCal.get(Calendar.MINUTE));
                toCalendar.set(Calendar.SECOND, toTimeCal.get(Calendar.SECOND));

                calendarNote.endDate = toCalendar.getTime();

            }

            EventLoader.addEvent(activity, calendarNote);

            // The flag is stored as the string "true", not as a boolean, and it is written before
            // finish() runs.
            AppUtils.savePreference(activity, "is_home_refresh", String.valueOf(true));
            activity.finish();

        } catch (SecurityException ex) {
            AppUtils.showStatus(activity, CalendarStatus.UNABLE_TO_WRITE_CALENDAR);
        }
    }
}
