/*
 * Moves the CalendarFragment pager back one page on each click, only when the current index is at
 * least 1.
 */
package app.calendar.month;

import android.view.View;

public final class PrevClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public PrevClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.pager.getCurrentItem() >= 1)
            fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() - 1);
    }
}
