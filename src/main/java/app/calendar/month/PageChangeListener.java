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
        // Only state 2 updates anything; the title and host date are read from dates at the
        // pager's current index.
        if (state == 2) {
            Date date = fragment.dates.get(fragment.pager.getCurrentItem());
            fragment.updateTitle(date);
            fragment.listener.setDate(date);
        }
    }
}
