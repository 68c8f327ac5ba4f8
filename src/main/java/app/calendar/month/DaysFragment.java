/*
 * Shows one month as a 42-cell grid of CalendarDay items, six rows of seven with Monday first,
 * drawn by DayGridAdapter. onCreate takes the month from the "current_date" argument. onCreateView
 * fills items, marks today and the month's holidays from EventLoader, and hands taps to
 * DayClickListener. That listener updates the selection fields here and reports the date through
 * listener, which is the parent fragment when it implements DateSelectionListener.
 */
package app.calendar.month;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.callback.DateSelectionListener;
import app.calendar.EventLoader;
import app.model.CalendarDay;
import app.ui.DayGridAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DaysFragment extends Fragment {
    public View view;
    public GridView gridView;
    public Context context;
    public DayGridAdapter adapter;
    /**
     * Shared by reference with adapter, and changed both here and by DayClickListener, so each
     * change needs notifyDataSetChanged.
     */
    public List<CalendarDay> items = new ArrayList<>();
    public Date date;
    /**
     * selectedItem and selectedPosition are written only by DayClickListener; selectedPosition
     * means something only while selectedItem is non-null.
     */
    public CalendarDay selectedItem;
    public int selectedPosition;
    public DateSelectionListener listener;
    public List<CalendarDay> holidays = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is set only when the parent fragment is a DateSelectionListener; otherwise it
        // stays null.
        if (getParentFragment() instanceof DateSelectionListener)
            listener = (DateSelectionListener) getParentFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the grid shows the month containing today.
        if(getArguments() != null)
            date = (Date) getArguments().getSerializable("current_date");
        else
            date = new Date();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.brivoza.srilankacalendar.R.layout.fragment_days_grid, container, false);
        context = view.getContext();
        gridView = view.findViewById(com.brivoza.srilankacalendar.R.id.gridViewDays);
        adapter = new DayGridAdapter(context, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new DayClickListener(this));

        // Cleared so that a second onCreateView on the same fragment does not append another 42
        // cells.
        items.clear();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        cal = Calendar.getInstance();
        cal.setTime(date);
        // Today's day of month; it is compared only when the shown month is the current one.
        int currDate = Calendar.getInstance().get(Calendar.DATE);

        // cal now sits on the 1st, so day becomes that weekday and lastDate the length of the
        // month.
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int lastDate = cal.getActualMaximum(Calendar.DATE);

        // Convert the first day of the month to a Monday-based column (Monday = 1 ... Sunday = 7)
        switch (day) {
            case Calendar.SUNDAY:
                day = 7;
                break;
            case Calendar.MONDAY:
                day = 1;
                break;
            case Calendar.TUESDAY:
                day = 2;
                break;
            case Calendar.WEDNESDAY:
                day = 3;
                break;
            case Calendar.THURSDAY:
                day = 4;
                break;
            case Calendar.FRIDAY:
                day = 5;
                break;
            case Calendar.SATURDAY:
                day = 6;
                break;
        }

        // Load the events of the given month
        holidays = EventLoader.getMonthHolidays(context, year, month);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date());
        int currMonth = cal2.get(Calendar.MONTH);
        int currYear = cal2.get(Calendar.YEAR);
        int counter = 1;

        // Cells day-1 through day+lastDate-2 hold the month. Example: the 1st is a Wednesday (day
        // 3) in a 30-day month, so cells 2 to 31 get days 1 to 30, and the rest stay out-of-month
        // padding.
        for (int i = 0; i < 42; i++) {
            CalendarDay calendarDay = new CalendarDay();
            if (i >= (day-1) && i <= (day + lastDate - 2)) {
                calendarDay.inMonth = true;
                calendarDay.year = cal.get(Calendar.YEAR);
                calendarDay.month = cal.get(Calendar.MONTH);
                calendarDay.day = counter;

                // check whether it's current date
                if (currYear == year && currMonth == month && counter == currDate)
                    calendarDay.isToday = true;

                // see if current date has an event
                for (CalendarDay date : holidays) {
                    // If several holidays match a cell, the eventType of the last match is kept.
                    if (calendarDay.equals(date)) {
                        calendarDay.hasEvent = true;
                        calendarDay.eventType = date.eventType;
                    }
                }

                counter++;
            }
            items.add(calendarDay);
        }
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
