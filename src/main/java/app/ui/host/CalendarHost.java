/*
 * Calls a calendar screen exposes so other code can set its date, redraw it and reach its
 * activity.
 */
package app.ui.host;

import android.app.Activity;

import java.util.Date;

public interface CalendarHost {

    void setDate(Date date);
    void refresh();

    Activity getActivity();
}
