/*
 * CalendarFragment sets this on its month title; it keeps the fragment reference, which onClick
 * does not use.
 */
package app.calendar.month;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public TitleClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Title clicks have no effect
    }
}
