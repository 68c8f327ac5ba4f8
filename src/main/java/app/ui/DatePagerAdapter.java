package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.calendar.month.DaysFragment;

import java.util.Date;
import java.util.List;

/**
 * Pager adapter with one page per date.
 */
public class DatePagerAdapter extends FragmentStatePagerAdapter {

    // List of dates to be displayed as pages
    public List<Date> dates;

    /**
     * Constructor for the DatePagerAdapter.
     *
     * @param fm    Manager passed to the base adapter.
     * @param dates List of dates shown as pages.
     */
    public DatePagerAdapter(FragmentManager fm, List<Date> dates) {
        super(fm);
        // The list is kept by reference, not copied, so changes made through it are seen here.
        this.dates = dates;
    }

    /**
     * Returns the total number of items in the adapter, corresponding to the number of dates.
     *
     * @return The size of the dates list.
     */
    @Override
    public int getCount() {
        // Returns dates.size(); an empty list gives zero and a null list throws.
        return dates.size();
    }

    /**
     * Creates the month page for the date at the given position.
     *
     * @param position Index into dates.
     * @return A DaysFragment given that date as its "current_date" argument.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putSerializable("current_date", dates.get(position));
        DaysFragment fragment = new DaysFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
