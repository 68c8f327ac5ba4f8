/*
 * Builds the cells of a home-screen widget's month grid as RemoteViews. loadDays fills the shared
 * days list with 42 cells for the month of CalendarWidgetProvider.selectedDate, flagging today and
 * the dates returned by EventLoader.getMonthHolidays. onCreate and onDataSetChanged both rerun
 * loadDays, while getCount and getViewAt read the list the host then asks about. Each rendered
 * cell shows the day number, an event marker coloured by event type, and a highlight for the
 * selected day or today.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.brivoza.srilankacalendar.R;
import com.brivoza.srilankacalendar.widget.CalendarWidgetProvider;

import app.calendar.EventLoader;
import app.model.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WidgetDayFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;
    /**
     * Rebuilt in place by loadDays; empty until onCreate runs and 42 cells after each load, so
     * getViewAt positions run from 0 to 41.
     */
    public List<CalendarDay> days = new ArrayList<>();

    public WidgetDayFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Loading here means the list is filled before the host first asks for the count or any
        // cell view.
        loadDays();
        Log.i("CalendarViewsFactory", "CalendarViewsFactory.onCreate");
    }

    @Override
    public void onDataSetChanged() {
        // Reloading reads selectedDate afresh, so the grid follows whatever month the provider
        // holds at that moment.
        loadDays();
    }

    @Override
    public void onDestroy() {}

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {
        // A new RemoteViews is built for every cell, so each visual state is set here rather than
        // carried over from an earlier call.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_day_layout);
        CalendarDay day = days.get(i);

        if (!day.inMonth) {
            // Blank padding cells only hide the number; their year, month and day fields were
            // never set.
            views.setViewVisibility(R.id.tvDay, View.GONE);
        } else {
            views.setViewVisibility(R.id.tvDay, View.VISIBLE);
            views.setTextViewText(R.id.tvDay, String.valueOf(day.day));

            // Set event marker
            if (day.hasEvent) {
                views.setViewVisibility(R.id.layout_event, View.VISIBLE);

                // Set the event background based on the event type
                if (day.eventType == CalendarDay.EventType.POYA) {
                    views.setInt(R.id.layout_event, "setBackgroundResource", R.drawable.poya_day_background);
                } else if (day.eventType == CalendarDay.EventType.OTHER_LEAVE) {
                    views.setInt(R.id.layout_event, "setBackgroundResource", R.drawable.other_leave_background);
                } else if (day.eventType == CalendarDay.EventType.NORMAL_EVENT) {
                    views.setInt(R.id.layout_event, "setBackgroundResource", R.drawable.normal_event_background);
                } else if (day.eventType == CalendarDay.EventType.GOOGLE_EVENT) {
                    views.setInt(R.id.layout_event, "setBackgroundResource", R.drawable.google_event_background);
                }
            } else {
                views.setViewVisibility(R.id.layout_event, View.GONE);
            }

            // Highlight selected or current day
            int bgResource;
            // Selection takes precedence over today, so a selected current day gets the selected
            // background.
            if (day.isSelected) {
                bgResource = R.drawable.selected_date_background;
            } else if (day.isToday) {
                bgResource = R.drawable.current_date_background;
            } else {
                // Plain days still get an explicit background resource, here a transparent colour.
                bgResource = R.color.transparent;
            }
            views.setInt(R.id.tvDay, "setBackgroundResource", bgResource);

            // Set the day text color
            applyDayColor(views, day);
        }

        return views;
    }

    /**
     * Applies text color to the day number based on whether it's selected, a weekend, or a regular weekday.
     */
    public final void applyDayColor(RemoteViews views, CalendarDay day) {
        int color;
        // Same precedence as the background: selected gives white, then weekends, then grey for
        // weekdays.
        if (day.isSelected) {
            color = ContextCompat.getColor(context, R.color.white);
        } else if (day.isWeekend()) {
            color = ContextCompat.getColor(context, R.color.text_weekend_color);
        } else {
            color = ContextCompat.getColor(context, R.color.text_gray);
        }
        views.setTextColor(R.id.tvDay, color);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are cell positions, which stay fixed because the grid always has the same 42 slots.
        return true;
    }

    /**
     * Loads the 42 grid cells for the month of the widget's selected date,
     * marking event days and the current day.
     */
    public final void loadDays() {
        days.clear();

        // Get selected date and year/month
        Date selDate = CalendarWidgetProvider.selectedDate;
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTime(selDate);
        int year = tempCal.get(Calendar.YEAR);
        int month = tempCal.get(Calendar.MONTH);

        // Set calendar to first day of the month
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selDate);
        // The calendar now sits on the 1st of the month and stays there; the cells read their year
        // and month from it.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        int lastDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Adjust week start (Monday first)
        switch (firstDay) {
            // Renumbers so Monday is 1 and Sunday is 7, making firstDay - 1 the count of leading
            // blank cells.
            case Calendar.SUNDAY: firstDay = 7; break;
            case Calendar.MONDAY: firstDay = 1; break;
            case Calendar.TUESDAY: firstDay = 2; break;
            case Calendar.WEDNESDAY: firstDay = 3; break;
            case Calendar.THURSDAY: firstDay = 4; break;
            case Calendar.FRIDAY: firstDay = 5; break;
            case Calendar.SATURDAY: firstDay = 6; break;
        }

        // Load events for the month
        List<CalendarDay> events = EventLoader.getMonthHolidays(context, year, month);

        // Prepare to mark current day
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date());
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentYear = currentCal.get(Calendar.YEAR);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);

        int dayNumber = 1;

        for (int i = 0; i < 42; i++) {
            CalendarDay day = new CalendarDay();

            // For a 31-day month starting on Wednesday (firstDay 3), cells 2 to 32 hold days 1 to
            // 31 and cells 0, 1 and 33 to 41 are blank.
            if (i < firstDay - 1 || i > lastDate + firstDay - 2) {
                day.inMonth = false;
            } else {
                day.inMonth = true;
                day.year = calendar.get(Calendar.YEAR);
                day.month = calendar.get(Calendar.MONTH);
                day.day = dayNumber;

                // isToday is set when the shown month is the current one and this cell's number is
                // today's day of month.
                if (currentYear == year && currentMonth == month && dayNumber == currentDay) {
                    day.isToday = true;
                }

                // Mark event days
                for (CalendarDay event : events) {
                    // equals matches on the year-month-day key, so an event is found whatever its
                    // other fields hold; when several events share a date, the last one in the
                    // list sets eventType.
                    if (day.equals(event)) {
                        day.hasEvent = true;
                        day.eventType = event.eventType;
                    }
                }

                // dayNumber only advances on in-month cells, keeping it aligned with the day
                // shown.
                dayNumber++;
            }

            days.add(day);
        }
    }
}
