/*
 * Extends SettingsDialog, but its show() calls refresh() on the CalendarFragment's host and never
 * calls super.show().
 */
package app.calendar.month;

import android.app.Activity;

import app.ui.settings.SettingsDialog;

public class DataRefresher extends SettingsDialog {

    public final CalendarFragment fragment;

    public DataRefresher(CalendarFragment frag, Activity ctx) {
        super(ctx);
        this.fragment = frag;
    }

    @Override
    public void show() {
        fragment.listener.refresh();
    }
}
