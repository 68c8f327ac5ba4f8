/*
 * Moves the CalendarFragment pager forward one page on each click, as long as the current index is
 * below 300.
 */
package app.calendar.month;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public NextClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.pager.getCurrentItem() < 300)
            fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() + 1);
    }
}
