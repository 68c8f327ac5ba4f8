/*
 * Handles a tap on a DaysFragment grid cell. It marks that CalendarDay selected and clears the
 * previous selection when a different cell was chosen. It then refreshes the adapter and reports
 * the tapped date through the fragment's listener.
 */
package app.calendar.month;

import android.view.View;
import android.widget.AdapterView;

import app.model.CalendarDay;

import java.util.Calendar;

public class DayClickListener implements AdapterView.OnItemClickListener {

    public final DaysFragment fragment;

    public DayClickListener(DaysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CalendarDay item = fragment.items.get(position);
        item.isSelected = true;
        fragment.items.set(position, item);
        // Tapping the already selected cell again skips the deselect step, so that cell stays
        // selected.
        if (null != fragment.selectedItem) {
            if (fragment.selectedPosition != position) {
                fragment.selectedItem.isSelected = false;
                fragment.items.set(fragment.selectedPosition, fragment.selectedItem);
            }
        }
        fragment.selectedPosition = position;
        fragment.selectedItem = item;
        fragment.adapter.notifyDataSetChanged();
        // The Calendar starts at the current moment, so only year, month and day come from the
        // item; the time of day stays the present one.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, item.year);
        cal.set(Calendar.MONTH, item.month);
        cal.set(Calendar.DAY_OF_MONTH, item.day);
        fragment.listener.onDateSelected(cal.getTime());
    }
}
