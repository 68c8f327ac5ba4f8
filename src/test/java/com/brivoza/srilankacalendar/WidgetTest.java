/*
 * Checks the home-screen widget provider and its day factory. The arrow and tap actions are sent
 * as broadcasts aimed at CalendarWidgetProvider. The main looper is then idled so the receiver
 * runs, and the widget view is read back from ShadowAppWidgetManager. The factory test pins
 * CalendarWidgetProvider.selectedDate in May 2019 and inspects the day cells and the RemoteViews
 * built for them. The static selectedDate and openedFromWidget outlive a test, so reset restores
 * them afterwards.
 */
package com.brivoza.srilankacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivoza.srilankacalendar.widget.CalendarWidgetProvider;

import app.model.CalendarDay;
import app.widget.WidgetDayFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        MainActivity.openedFromWidget = false;
        // Tests move selectedDate by broadcast or set it directly, so it is put back to now for
        // the next test.
        CalendarWidgetProvider.selectedDate = new Date();
    }

    private static String title(View widget) {
        return ((TextView) widget.findViewById(R.id.tvWidgetTitle)).getText().toString();
    }

    @Test
    public void theWidgetShowsTheMonthAndTheArrowsStepIt() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the layout and runs the provider's update, so the title is already
        // filled in.
        int id = widgets.createWidget(CalendarWidgetProvider.class, R.layout.widget_layout);
        Calendar month = Calendar.getInstance();
        assertEquals(MainScreenTest.monthTitle(month), title(widgets.getViewFor(id)));

        // setClass makes the broadcast explicit, so it reaches the provider by class alone.
        app.sendBroadcast(new Intent("RIGHT_CLICK").setClass(app, CalendarWidgetProvider.class));
        // sendBroadcast only queues delivery; idling the looper makes the receiver run before the
        // view is read.
        ShadowLooper.idleMainLooper();
        month.add(Calendar.MONTH, 1);
        assertEquals(MainScreenTest.monthTitle(month), title(widgets.getViewFor(id)));

        app.sendBroadcast(new Intent("LEFT_CLICK").setClass(app, CalendarWidgetProvider.class));
        // Two steps back from one month ahead land one month before today, so the net change is
        // -2.
        app.sendBroadcast(new Intent("LEFT_CLICK").setClass(app, CalendarWidgetProvider.class));
        ShadowLooper.idleMainLooper();
        month.add(Calendar.MONTH, -2);
        assertEquals(MainScreenTest.monthTitle(month), title(widgets.getViewFor(id)));
    }

    @Test
    public void theFactoryBuildsTheMonthGridWithEventDaysMarked() {
        Calendar may = Calendar.getInstance();
        may.set(2019, Calendar.MAY, 10);
        CalendarWidgetProvider.selectedDate = may.getTime();
        // The intent is empty because the factory reads its month from the static selectedDate set
        // above.
        WidgetDayFactory factory = new WidgetDayFactory(app, new Intent());
        factory.onCreate();

        // 1 May 2019 is a Wednesday: two blank cells, then the 31 days.
        assertEquals(42, factory.getCount());
        // Indexes 0 and 1 are the blanks, so day d sits at index d + 1: day 1 at index 2, day 31
        // at 32, and day 18 at 19.
        assertFalse(factory.days.get(1).inMonth);
        assertEquals(1, factory.days.get(2).day);
        assertEquals(31, factory.days.get(32).day);
        assertFalse(factory.days.get(33).inMonth);
        // Index 19 is 18 May 2019, a day the grid marks as POYA.
        assertEquals(CalendarDay.EventType.POYA, factory.days.get(19).eventType);

        View vesak = factory.getViewAt(19).apply(app, new FrameLayout(app));
        assertEquals("18", ((TextView) vesak.findViewById(R.id.tvDay)).getText().toString());
        assertEquals(View.VISIBLE, vesak.findViewById(R.id.layout_event).getVisibility());
        // Index 22 is 21 May, a day with no event, so its event marker is hidden.
        View plain = factory.getViewAt(20 + 2).apply(app, new FrameLayout(app));
        assertEquals(View.GONE, plain.findViewById(R.id.layout_event).getVisibility());
    }

    @Test
    public void tappingTheTopOpensTheAppOnTheWidgetMonth() {
        // The widget's day of month is not today's.
        Calendar other = Calendar.getInstance();
        // The expression d % 28 + 1 never equals d and is always a valid day: 5 gives 6, 28 gives
        // 1 and 31 gives 4.
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        CalendarWidgetProvider.selectedDate = other.getTime();
        // The month is stepped one ahead before the tap, so the opened month differs from today's.
        app.sendBroadcast(new Intent("RIGHT_CLICK").setClass(app, CalendarWidgetProvider.class));
        app.sendBroadcast(new Intent("DAYS_CLICKED").setClass(app, CalendarWidgetProvider.class));
        ShadowLooper.idleMainLooper();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("OPEN_WITH_WIDGET"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // The main screen opens on the widget's month, one after today's, instead of on today's
        // month.
        assertEquals(MainScreenTest.monthTitle(month), MainScreenTest.title(main));
        assertEquals(151, MainScreenTest.calendar(main).pager.getCurrentItem());
    }
}
