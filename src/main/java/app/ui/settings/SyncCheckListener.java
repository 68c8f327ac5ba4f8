/*
 * Stores the calendar-sync switch choice, but only while calendar read access is available.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import com.brivoza.srilankacalendar.app.MyApp;

import app.ui.dialogs.CalendarStatus;
import app.calendar.EventLoader;
import app.ui.month.MonthSettingsDialog;
import common.util.AppUtils;

public final class SyncCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    public final SettingsDialog settings;

    public SyncCheckListener(SettingsDialog settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isSelected) {
        // With access, the choice is saved as "true" or "false", the dialog closes and the month
        // view refreshes; settings must be a MonthSettingsDialog for that cast.
        if (EventLoader.canReadCalendar(settings.activity)) {
            MyApp.getInstance().showAdOnResume = true;
            AppUtils.savePreference(
                    settings.activity, "sync_google_calendar",
                    String.valueOf(isSelected));
            settings.dialog.dismiss();
            ((MonthSettingsDialog) settings).fragment.listener.refresh();
        } else {
            // Without access, sync is stored as "false" whatever was picked, and the dialog stays
            // open while the unable-to-read status is shown.
            AppUtils.savePreference(
                    settings.activity, "sync_google_calendar",
                    String.valueOf(false));

            AppUtils.showStatus(
                    settings.activity, CalendarStatus.UNABLE_TO_READ_CALENDAR);
        }
    }
}
