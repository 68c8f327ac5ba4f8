/*
 * Receives the day chosen in the start-date picker, stores it in the Calendar from
 * StartDateClickListener and shows it in the start-date field.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brivoza.srilankacalendar.AddEventActivity;

import java.util.Calendar;

public final class EventDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final AddEventActivity activity;
    public final Calendar calendar;

    public EventDateSetListener(AddEventActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String dateText = activity.dateFormat.format(calendar.getTime());
        // The end-date field gets the same text, so each new start date also resets the end date
        // to that day.
        activity.fromDateView.setText(dateText);
        activity.toDateView.setText(dateText);
    }
}
