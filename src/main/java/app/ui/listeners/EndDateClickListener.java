/*
 * Opens a date picker that starts at the event's current end date and cannot go below its start
 * date. The chosen day goes to EndDateSetListener, which writes it into the end-date field.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;

import common.util.AppUtils;

import java.util.Calendar;

public final class EndDateClickListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public EndDateClickListener(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the soft keyboard from the name field before the dialog opens.
        AppUtils.hideKeyboard(activity, activity.eventNameInput);
        Calendar cal = Calendar.getInstance();
        cal.setTime(activity.getToDate());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog pickerDialog =  new DatePickerDialog(activity, new EndDateSetListener(activity,cal), year, month, day);
        // The start date is the minimum, so no end day before the start day can be picked.
        pickerDialog.getDatePicker().setMinDate(activity.getFromDate().getTime());
        pickerDialog.show();
    }
}
