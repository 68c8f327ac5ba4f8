/*
 * Robolectric tests of the main screen's month view: the title, the six-week Monday-first grid of
 * the current month, the arrows, January 2019's two holidays in the list and grid, tapping a day
 * and the back key. The static helpers start the screen and reach its calendar fragment and month
 * pages; the device calendar tests use them too. Moving between months goes through the fragment's
 * pager, and the looper is idled after each move so the title and pages are up to date when read.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivoza.srilankacalendar.widget.CalendarWidgetProvider;

import app.calendar.month.CalendarFragment;
import app.calendar.month.DaysFragment;
import app.model.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Calendar today = Calendar.getInstance();

    @Before
    public void reset() {
        // Both values are static, so they are reset before each test: the screen is not opened
        // from the widget, and the widget's chosen date is now.
        MainActivity.openedFromWidget = false;
        CalendarWidgetProvider.selectedDate = new Date();
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the screen posted while starting, so its title, pages and event list are
        // filled when the test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    static String monthTitle(Calendar calendar) {
        // English month name and four-digit year, as in "January 2019".
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    static CalendarFragment calendar(MainActivity activity) {
        return (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The month page of the pager that shows the given year and month. */
    static DaysFragment page(MainActivity activity, int year, int month) {
        // Every child fragment of the calendar is taken to be a month page; the first whose date
        // falls in the given year and month is returned.
        for (Fragment fragment : calendar(activity).getChildFragmentManager().getFragments()) {
            DaysFragment days = (DaysFragment) fragment;
            Calendar cal = Calendar.getInstance();
            cal.setTime(days.date);
            if (cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) == month)
                return days;
        }
        // Thrown when no page held by the fragment shows that month.
        throw new AssertionError("no page for " + year + "-" + month);
    }

    /** Moves the pager to January 2019 as a swipe or an arrow does. */
    static void showJanuary2019(MainActivity activity) {
        Calendar now = Calendar.getInstance();
        // Page 150 is taken as the current month, and each month away moves one page: in month 4
        // of a year six after 2019, the index is 150 - 72 - 4 = 74.
        int index = 150 + (2019 - now.get(Calendar.YEAR)) * 12 - now.get(Calendar.MONTH);
        calendar(activity).pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheCurrentMonthMondayFirstWithTodayMarked() {
        MainActivity activity = startMain();

        assertEquals(monthTitle(today), title(activity));
        DaysFragment days = page(activity, today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        // The grid holds 42 cells, six rows of seven days.
        assertEquals(42, days.items.size());
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Maps DAY_OF_WEEK, where Sunday is 1 and Monday 2, to a Monday-first column: Monday gives
        // (2 + 5) % 7 = 0 and Sunday (1 + 5) % 7 = 6.
        int column = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(1, days.items.get(column).day);
        assertTrue(days.items.get(column).inMonth);
        // The cell before the 1st, if any, belongs to the previous month.
        assertFalse(column > 0 && days.items.get(column - 1).inMonth);
        // Today's cell lies day-of-month minus one cells after the 1st.
        assertTrue(days.items.get(column + today.get(Calendar.DAY_OF_MONTH) - 1).isToday);
        // No holidays are built in for this year, so the empty-state layout shows.
        assertTrue(activity.events.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void arrowsStepTheMonthAndTheTitleFollows() {
        MainActivity activity = startMain();
        Calendar month = (Calendar) today.clone();

        // Each arrow click moves the pager by one month, and idling the looper lets the title
        // follow.
        activity.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        month.add(Calendar.MONTH, 1);
        assertEquals(monthTitle(month), title(activity));

        activity.findViewById(R.id.iv_left).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_left).performClick();
        ShadowLooper.idleMainLooper();
        // Two left clicks from the next month land on the month before the current one.
        month.add(Calendar.MONTH, -2);
        assertEquals(monthTitle(month), title(activity));
    }

    @Test
    public void aMonthWithHolidaysListsThemByDateAndMarksTheirCells() {
        MainActivity activity = startMain();
        showJanuary2019(activity);

        assertEquals("January 2019", title(activity));
        // The loader gives the 20th before the 15th; the list is sorted by date.
        assertEquals(2, activity.events.size());
        assertEquals("Tamil Thai Pongal Day", activity.events.get(0).title);
        assertEquals("Duruthu Full Moon Poya Day", activity.events.get(1).title);
        // With events present, the empty-state layout is GONE and the list adapter holds both.
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(2, activity.listView.getAdapter().getCount());

        // 1 January 2019 is a Tuesday, so the 15th is cell 15 and the 20th cell 20.
        DaysFragment days = page(activity, 2019, Calendar.JANUARY);
        assertEquals(CalendarDay.EventType.OTHER_LEAVE, days.items.get(15).eventType);
        assertEquals(CalendarDay.EventType.POYA, days.items.get(20).eventType);
        // The 16th, between the two holidays, has no event.
        assertFalse(days.items.get(16).hasEvent);
        // A reused cell drops the event mark of the day it showed before.
        View cell = days.adapter.getView(20, null, days.gridView);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.layout_event).getVisibility());
        days.adapter.getView(16, cell, days.gridView);
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.layout_event).getVisibility());
        // Cell 0 lies before the 1st, in the previous month, and shows no mark either.
        days.adapter.getView(0, cell, days.gridView);
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.layout_event).getVisibility());
        // 11 February and 1 December are different days.
        assertFalse(new CalendarDay(2019, Calendar.FEBRUARY, 11).equals(new CalendarDay(2019, Calendar.DECEMBER, 1)));
    }

    @Test
    public void tappingADaySelectsItAndSendsItsDateToTheHost() {
        MainActivity activity = startMain();
        showJanuary2019(activity);
        DaysFragment days = page(activity, 2019, Calendar.JANUARY);
        // Setting today's date first shows this year's empty list, so the later count comes from
        // the tap.
        activity.setDate(new Date());
        assertTrue(activity.events.isEmpty());

        // Tapping cell 15, the 15th, selects it and brings back January's two holidays in the
        // list.
        days.gridView.performItemClick(null, 15, 15);
        assertTrue(days.items.get(15).isSelected);
        assertEquals(2, activity.events.size());

        days.gridView.performItemClick(null, 16, 16);
        // A tap on another cell clears the previous selection.
        assertFalse(days.items.get(15).isSelected);
        assertTrue(days.items.get(16).isSelected);
    }

    @Test
    public void backClosesTheMainScreen() {
        MainActivity activity = startMain();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
