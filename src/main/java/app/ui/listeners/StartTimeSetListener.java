/*
 * Receives the time chosen in the start-time picker, stores it in the Calendar from
 * StartTimeClickListener and shows it in the start-time field, formatted with the activity's
 * timeFormat.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.brivoza.srilankacalendar.AddEventActivity;

import java.util.Calendar;

public class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddEventActivity activity;
    public final Calendar calendar;

    public StartTimeSetListener(AddEventActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // hour is 0–23, so 7 AM stores 7 and 7 PM stores 19; only fromTimeView changes, and the
        // end time is left alone.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        String timeText = activity.timeFormat.format(calendar.getTime());
        activity.fromTimeView.setText(timeText);
    }
}
