/*
 * Supplies the widget's day grid: each adapter request gets a new WidgetDayFactory, built from the
 * application context and the requesting intent.
 */
package com.brivoza.srilankacalendar.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.WidgetDayFactory;

public class CalendarWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetDayFactory(getApplicationContext(), intent);
    }
}
