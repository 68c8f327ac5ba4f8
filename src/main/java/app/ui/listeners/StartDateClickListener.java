/*
 * Opens a date picker that starts at the current start date; EventDateSetListener then writes the
 * chosen day into both the start-date and end-date fields.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;

import common.util.AppUtils;

import java.util.Calendar;

public final class StartDateClickListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public StartDateClickListener(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(activity, activity.eventNameInput);
        Calendar cal = Calendar.getInstance();
        cal.setTime(activity.getFromDate());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Unlike the end-date picker, this one sets no minimum date, so any start day can be
        // chosen.
        new DatePickerDialog(activity, new EventDateSetListener(activity,cal), year, month, day).show();
    }


}
