/*
 * Runs the main calendar screen. onCreate records a widget launch, stores whether calendar sync is
 * possible, counts launches for a rating dialog and applies the saved language. It then inflates
 * the layout, wires the event list and floating button, adds a CalendarFragment, asks for calendar
 * permissions and broadcasts a widget update. setDate refills the shared events list, which the
 * adapter was built over, with one month's holidays. refresh restarts the activity with its own
 * intent, either after permissions are granted or when onResume finds the "is_home_refresh" flag.
 * onResume also shows the application's shared interstitial once when MyApp.showAdOnResume is set
 * and a network is connected.
 */
package com.brivoza.srilankacalendar;

import admost.sdk.AdMostInterstitial;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivoza.srilankacalendar.app.MyApp;
import com.brivoza.srilankacalendar.widget.CalendarWidgetProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.MainActivityRef;
import app.ui.listeners.OpenAddEventListener;
import app.ui.EventListAdapter;
import app.calendar.EventLoader;
import app.ui.dialogs.DismissListener;
import app.ui.dialogs.DontShowAgainListener;
import app.ui.dialogs.MarketLinkListener;
import app.ui.host.CalendarHost;
import app.model.CalendarDay;
import app.calendar.month.CalendarFragment;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Main Activity  - shows calendar view
 */
public class MainActivity extends BaseAdActivity implements CalendarHost {
    /**
     * Set to true only in onCreate when the launch intent carries the widget extra; nothing in
     * this class sets it back to false.
     */
    public static boolean openedFromWidget = false;
    public static final String TAG = MainActivity.class.getSimpleName();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public ListView listView;
    public EventListAdapter adapter;
    /**
     * The adapter is built over this same list, so setDate changes it in place instead of
     * replacing it, letting notifyDataSetChanged pick up the new contents.
     */
    public List<CalendarDay> events = new ArrayList<>();
    public LinearLayout emptyLayout;
    public FloatingActionButton fab;
    public ConstraintLayout rootLayout;

    @Override
    public void setDate(Date date) {
        // Only the year and month of the date are used, so any two dates in the same month load
        // the same list. This needs adapter and emptyLayout, which are assigned in onCreate after
        // setContentView, so it cannot run before that point.
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(date);
        int year = targetCal.get(Calendar.YEAR);
        int month = targetCal.get(Calendar.MONTH);

        // Cleared first so entries from the previously shown month do not remain alongside the new
        // ones.
        events.clear();
        List<CalendarDay> calendarDays = EventLoader.getMonthHolidays(this, year, month);
        // Sorts the returned list in place using CalendarDay's natural ordering before copying it
        // into events.
        Collections.sort(calendarDays);
        for (CalendarDay calendarDay : calendarDays) {
            events.add(calendarDay);
        }

        adapter.notifyDataSetChanged();
        // The empty placeholder is shown only when the chosen month has no entries, and hidden
        // otherwise.
        emptyLayout.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        BackPressExitHandler.onBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check if opened via widget
        if (getIntent().hasExtra("OPEN_WITH_WIDGET")) {
            openedFromWidget = true;
        }

        // check if sync is available
        if (AppUtils.getString(this, "sync_google_calendar").equals("")) {
            AppUtils.savePreference(this, "sync_google_calendar", String.valueOf(EventLoader.canReadCalendar(this)));
        }

        // request user feedback after 3 days and 3 times of app launch
        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once dontshowagain is true, the whole rating block is skipped and launches are no longer
        // counted.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            final long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch has been recorded yet, so the current time is saved
            // only once.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least 3 days (in ms) and 3 launch count
            if (launch_count >= 3 && (System.currentTimeMillis() >= date_firstLaunch + (DateUtils.DAY_IN_MILLIS * 3))) {

                // Rate the app Alert Dialog
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rate_dialog);
                // Not cancelable, so back presses and outside touches do not close it; only the
                // three buttons do.
                dialog.setCancelable(false);
                Button mbtnRate = dialog.findViewById(R.id.btnRate);
                Button mbtnLater = dialog.findViewById(R.id.btnRemindMeLater);
                Button mbtnNo = dialog.findViewById(R.id.btnNoThanks);
                mbtnRate.setOnClickListener(new MarketLinkListener(this, dialog));
                mbtnLater.setOnClickListener(new DismissListener(dialog));
                mbtnNo.setOnClickListener(new DontShowAgainListener(editor, dialog));

                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;

                // The dialog is 120 pixels narrower than the display. On a display 1080 pixels
                // wide, it is 960 pixels wide.
                dialog.getWindow().setLayout(width - 120, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

            }
            // Commits the counter and the first-launch time synchronously, whether or not the
            // dialog was shown.
            editor.commit();
        }

        // set saved language
        switch (AppUtils.getString(this, "language")) {
            case "en":
                AppUtils.applyLanguage(this, "en");
                break;
            case "sn":
                AppUtils.applyLanguage(this, "sn");
                break;
            case "ta":
                AppUtils.applyLanguage(this, "ta");
                break;
        }

        setContentView(R.layout.activity_main);

        rootLayout = findViewById(R.id.root_layout);
        fab = findViewById(R.id.fab);
        emptyLayout = findViewById(R.id.empty_layout);

        listView = findViewById(R.id.listView);
        adapter = new EventListAdapter(this, events);
        listView.setAdapter(adapter);
        // Row events from the adapter are routed back to this activity through MainActivityRef.
        adapter.listener = new MainActivityRef(this);
        fab.setOnClickListener(new OpenAddEventListener(this));

        //fragment
        CalendarFragment newFragment = new CalendarFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, newFragment);
        fragmentTransaction.commit();

        // show message if Calendar permission was denied before, otherwise ask directly
        if (!hasCalendarPermission()) {
            boolean showReadRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CALENDAR);
            boolean showWriteRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_CALENDAR);

            if (showReadRationale || showWriteRationale) {

                //SnackBar
                Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.msg_calendar_read_permission_text), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestCalendarPermission();
                    }
                });
                snackbar.show();

            } else {
                requestCalendarPermission();
            }
        }
        // trigger widget update
        Intent intent = new Intent(this, CalendarWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, CalendarWidgetProvider.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
        AppWidgetManager.getInstance(this).notifyAppWidgetViewDataChanged(ids, R.id.gridViewDays);

        // When ad setup completes, onAdInitialized loads the banner view.
        initAdMost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag works once: it is reset before refresh restarts the activity, so the new
        // instance does not restart again.
        if (Boolean.parseBoolean(AppUtils.getString(this, "is_home_refresh"))) {
            AppUtils.savePreference(this, "is_home_refresh", String.valueOf(false));
            refresh();
        }

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (isConnected) {
            if (MyApp.getInstance().showAdOnResume) {
                // The flag is cleared before any show attempt, so one request yields at most one
                // interstitial from this path, even if loading later fails.
                MyApp.getInstance().showAdOnResume = false;

                AdMostInterstitial interstitial = MyApp.getInstance().interstitial;
                if (interstitial != null) {
                    // If the ad is not loaded yet, a callback is stored on MyApp. MyApp's listener
                    // calls it from onReady, and it shows the ad then.
                    if (!interstitial.isLoaded()) {
                        // show the interstitial as soon as it has been loaded
                        MyApp.getInstance().adListener = new MyApp.AdReadyCallback() {
                            @Override
                            public void onAdReady() {
                                interstitial.show();
                            }

                            @Override
                            public void onAdFailed() {
                            }
                        };
                    } else {
                        MyApp app = MyApp.getInstance();
                        if (app.interstitial != null && app.interstitial.isLoaded()) {
                            app.interstitial.show();
                            app.showAdOnResume = false;
                        }
                    }
                }

            }
        }

    }

    @Override
    public void onAdReady(String adNetwork, int ecpm, View adView) {
        LinearLayout adLayoutBanner = findViewById(R.id.adLayout);
        adLayoutBanner.removeAllViews();
        // An Android View can have only one parent, so the ad view is removed from any previous
        // container before being added here; otherwise addView would throw.
        if (adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeAllViews();
        }
        adLayoutBanner.addView(adView);
    }

    /**
     * Returns true only when both read and write calendar access are granted.
     */
    public final boolean hasCalendarPermission() {
        boolean isCalendarReadPermitted = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED);

        boolean isCalendarWritePermitted = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED);

        return isCalendarReadPermitted && isCalendarWritePermitted;
    }

    public final void requestCalendarPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR}, 44);
    }

    @Override
    public void onAdInitialized() {
        loadAdMostView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refresh() {
        // Restarting runs onCreate again with the original intent. Preferences, language and the
        // displayed data reload, and the rating launch count goes up by one.
        finish();
        startActivity(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // These menu items only log and report the event as handled.
        if (id == R.id.action_settings) {
            Log.i(TAG, "Settings");
            return true;
        } else if (id == R.id.action_about) {
            Log.i(TAG, "About clicked");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 44:
                // Checks the current permission state again instead of reading grantResults. When
                // both are granted, sync is enabled and the activity restarts so calendar data is
                // reloaded.
                if (hasCalendarPermission()) {
                    AppUtils.savePreference(this, "sync_google_calendar", String.valueOf(true));
                    refresh();
                } else {
                    Log.i(TAG, "permission denied");
                }
                break;
        }
    }


}
