package app.calendar.month;

import androidx.viewpager.widget.ViewPager;

import java.util.Date;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CalendarFragment fragment;

    public PageChangeListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling and idle update, as a drag can end on a page without settling; the title and
        // host date are read from dates at the pager's current index.
        if (state != ViewPager.SCROLL_STATE_DRAGGING) {
            Date date = fragment.dates.get(fragment.pager.getCurrentItem());
            fragment.updateTitle(date);
            fragment.listener.setDate(date);
        }
    }
}
