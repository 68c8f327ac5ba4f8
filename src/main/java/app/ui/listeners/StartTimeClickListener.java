/*
 * Opens a 12-hour time picker that starts at the current start time; StartTimeSetListener then
 * shows the chosen time in the start-time field.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;

import common.util.AppUtils;

import java.util.Calendar;

public final class StartTimeClickListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public StartTimeClickListener(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the soft keyboard from the name field before the dialog appears.
        AppUtils.hideKeyboard(activity, activity.eventNameInput);
        Calendar cal = Calendar.getInstance();
        cal.setTime(activity.getFromTime());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // false asks for the AM/PM layout, but hour is still passed as 0–23.
        new TimePickerDialog(activity, new StartTimeSetListener(activity,cal), hour, minute, false).show();

    }

}
