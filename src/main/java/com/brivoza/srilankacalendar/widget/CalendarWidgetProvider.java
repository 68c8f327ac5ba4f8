/*
 * A home-screen widget that shows one month. The static selectedDate holds the month on display. A
 * left or right click moves it by one month, then broadcasts an update, which reaches onUpdate to
 * redraw the title and rebind the day grid to CalendarWidgetService. A click on the top layout
 * opens MainActivity instead. All three clicks are broadcasts back to this provider, told apart by
 * their action string.
 */
package com.brivoza.srilankacalendar.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.brivoza.srilankacalendar.MainActivity;
import com.brivoza.srilankacalendar.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarWidgetProvider extends AppWidgetProvider {

    /**
     * It is static because each broadcast gets a new provider instance. The month therefore lasts
     * only while the process lives, and it starts at today's month.
     */
    public static Date selectedDate = new Date();
    /**
     * Holds the ids from the latest onUpdate on this instance; createClickIntent puts them into
     * the click intents.
     */
    public int[] widgetIds = new int[]{1};


    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes the standard widget actions, such as APPWIDGET_UPDATE, to onUpdate. That
        // action then falls to the final else below.
        super.onReceive(context, intent);

        //get the clicked action using it's label
        String action = intent.getAction();
        if (action.equals("LEFT_CLICK")) {
            Log.i("WidgetProvider", "LEFT_CLICK");
            Calendar previousMonth = Calendar.getInstance();
            previousMonth.setTime(selectedDate);
            // Calendar.add clamps the day, so 31 March minus one month gives the last day of
            // February.
            previousMonth.add(Calendar.MONTH, -1);
            selectedDate = previousMonth.getTime();
        } else if (action.equals("RIGHT_CLICK")) {
            Log.i("WidgetProvider", "RIGHT_CLICK");
            Calendar nextMonth = Calendar.getInstance();
            nextMonth.setTime(selectedDate);
            nextMonth.add(Calendar.MONTH, 1);
            selectedDate = nextMonth.getTime();
        } else if (action.equals("DAYS_CLICKED")) {
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.putExtra("OPEN_WITH_WIDGET","TRUE");
            // NEW_TASK is needed to start an activity from a receiver context.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return;
        } else {
            // Actions other than the three clicks have already been handled by super, so there is
            // nothing to refresh.
            return;
        }

        refreshWidgets(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        widgetIds = appWidgetIds;

        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);

        int month = cal.get(Calendar.MONTH);

        // MONTH is zero-based and indexes the months array directly; March is index 2.
        String title = context.getResources().getStringArray(R.array.months)[month] + " " + cal.get(Calendar.YEAR);

        Log.i("WidgetProvider", "onUpdate: title: " + title);

        for (int widgetId : appWidgetIds) {
            Intent adapterIntent = new Intent(context, CalendarWidgetService.class);
            adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // Intent.filterEquals ignores extras. Putting the intent's own URI in its data keeps
            // each widget's adapter intent distinct, so widgets do not share one
            // RemoteViewsFactory.
            adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            views.setTextViewText(R.id.tvWidgetTitle, title);
            views.setRemoteAdapter(R.id.gridViewDays, adapterIntent);

            //assign button actions
            views.setOnClickPendingIntent(R.id.iv_left, createClickIntent(context, "LEFT_CLICK"));
            views.setOnClickPendingIntent(R.id.iv_right, createClickIntent(context, "RIGHT_CLICK"));
            views.setOnClickPendingIntent(R.id.topLayout, createClickIntent(context, "DAYS_CLICKED"));

            //update the widget
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * Update the widgets with the current month.
     */
    public final void refreshWidgets(Context context) {
        Intent updateIntent = new Intent(context, CalendarWidgetProvider.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The update broadcast covers every placed widget. notifyAppWidgetViewDataChanged then
        // makes the grid's factory reload, so the day cells change along with the title.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(updateIntent);
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(ids, R.id.gridViewDays);
    }

    /**
     * Create a click intent. This click intent will be used in widgets.
     *
     * @param context    the context
     * @param clickLabel the click label.
     * @return pendingIntent.
     */
    public PendingIntent createClickIntent(Context context, String clickLabel) {
        Intent onClickIntent = new Intent(context, CalendarWidgetProvider.class);
        // The next setAction overwrites this action, so the click label is the action that
        // onReceive routes on.
        onClickIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        onClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        onClickIntent.setAction(clickLabel);
        // Each click label is a different action, so the three PendingIntents stay distinct.
        // Calling this again updates the extras of the matching one.
        return PendingIntent.getBroadcast(context, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
