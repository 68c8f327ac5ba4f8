package app.ui;

import c.k.b.c0;
import c.k.b.j0;

import java.util.Date;
import java.util.List;

/**
 * Pager adapter with one page per date.
 */
public class DatePagerAdapter extends j0 {

    // List of dates to be displayed as pages
    public List<Date> dates;

    /**
     * Constructor for the DatePagerAdapter.
     *
     * @param fm    Manager passed to the base adapter.
     * @param dates List of dates shown as pages.
     */
    public DatePagerAdapter(c0 fm, List<Date> dates) {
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
    public int c() {
        // Returns dates.size(); an empty list gives zero and a null list throws.
        return dates.size();
    }
}
