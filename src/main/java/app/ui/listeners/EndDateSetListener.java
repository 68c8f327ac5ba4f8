/*
 * Receives the day chosen in the end-date picker, writes it into the Calendar shared by
 * EndDateClickListener and shows it in the end-date field, formatted with the activity's
 * dateFormat.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brivoza.srilankacalendar.AddEventActivity;

import java.util.Calendar;

public class EndDateSetListener   implements DatePickerDialog.OnDateSetListener{

    public final AddEventActivity activity;
    public final Calendar calendar;

    public EndDateSetListener(AddEventActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month is zero-based, as Calendar.MONTH expects; the Calendar keeps its time of day from
        // the old end date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String dateText = activity.dateFormat.format(calendar.getTime());
        activity.toDateView.setText(dateText);
    }

}
