/*
 * Builds the form for a new calendar event, connecting each control to a listener object that
 * receives this activity. The date and time labels hold formatted text, and the four getters parse
 * that text back into Date values, so the labels are the form's only store of the chosen start and
 * end. On creation it also checks calendar write access, explaining or requesting it under request
 * code 45, and reports a refusal. A banner ad is set up through the base class and placed into
 * adLayout when ready.
 */
package com.brivoza.srilankacalendar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivoza.srilankacalendar.app.MyApp;
import com.google.android.material.snackbar.Snackbar;

import app.ui.dialogs.CalendarStatus;
import app.ui.listeners.AllDayToggleListener;
import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.CloseAddEventListener;
import app.ui.listeners.EndDateClickListener;
import app.ui.listeners.EndTimeClickListener;
import app.ui.listeners.RequestCalendarPermissionListener;
import app.ui.listeners.SaveEventListener;
import app.ui.listeners.StartDateClickListener;
import app.ui.listeners.StartTimeClickListener;
import common.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddEventActivity extends BaseAdActivity {

    /**
     * Being public, these views can be read and changed by the listener objects, each of which
     * holds this activity.
     */
    public ImageView closeButton;
    public TextView saveButton;
    public EditText eventNameInput;
    public EditText locationInput;
    public TextView fromDateView;
    public TextView fromTimeView;
    public TextView toDateView;
    public TextView toTimeView;
    public CheckBox checkBox;
    public LinearLayout toTimeLayout;
    public LinearLayout fromTimeLayout;
    public RelativeLayout rootLayout;


    /**
     * Both formats use the default locale and time zone, and the labels are written and parsed
     * with these same instances, so the getters round-trip the text; "yyy" still gives the full
     * year, and "hh" with "aaa" gives a 12-hour clock with an AM/PM marker.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyy");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);

        initAdMost();
        MyApp.getInstance().initAds(this);

        rootLayout = findViewById(R.id.root_layout);

        closeButton = findViewById(R.id.iv_close);
        saveButton = findViewById(R.id.tvSave);

        eventNameInput = findViewById(R.id.etEventName);
        locationInput = findViewById(R.id.etLocation);

        fromDateView = findViewById(R.id.tvFromDate);
        fromTimeView = findViewById(R.id.tvFromTime);

        toDateView = findViewById(R.id.tvToDate);
        toTimeView = findViewById(R.id.tvToTime);

        checkBox = findViewById(R.id.checkBox);

        toTimeLayout = findViewById(R.id.layoutToTime);
        fromTimeLayout = findViewById(R.id.layoutFromTime);


        // Start and end both begin at the current date and time, so the initial range is empty
        // until the user picks values.
        String defaultDateText = dateFormat.format(new Date());
        String defaultTimeText = timeFormat.format(new Date());

        fromDateView.setText(defaultDateText);
        toDateView.setText(defaultDateText);
        fromTimeView.setText(defaultTimeText);
        toTimeView.setText(defaultTimeText);


        closeButton.setOnClickListener(new CloseAddEventListener(this));
        saveButton.setOnClickListener(new SaveEventListener(this));
        fromDateView.setOnClickListener(new StartDateClickListener(this));
        toDateView.setOnClickListener(new EndDateClickListener(this));
        fromTimeView.setOnClickListener(new StartTimeClickListener(this));
        toTimeView.setOnClickListener(new EndTimeClickListener(this));
        checkBox.setOnCheckedChangeListener(new AllDayToggleListener(this));


        // A true rationale result means the user has refused before, so an indefinite snackbar
        // explains and its OK action asks again; otherwise the request goes straight out, and its
        // answer returns to onRequestPermissionsResult under the same code 45.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {


            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {

                Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.msg_calendar_write_permission_text), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", new RequestCalendarPermissionListener(this));
                snackbar.show();

            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR}, 45);
            }
        }
    }

    @Override
    public void onPause() {
        // The flag lives on the app-wide singleton, so it stays set after this activity is gone
        // until other code resets it.
        MyApp.getInstance().showAdOnResume = true;
        super.onPause();
    }

    @Override
    public void onAdReady(String placementId, int ecpm, View view) {
        LinearLayout adLayout = findViewById(R.id.adLayout);

        adLayout.removeAllViews();

        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        adLayout.addView(view);
    }

    /**
     * A date-only label parses to midnight of that day; text that fails to parse yields the
     * current instant instead, time of day included.
     */
    public final Date getFromDate() {
        Date fDate;
        try {
            fDate = dateFormat.parse(fromDateView.getText().toString());
        } catch (ParseException e) {
            fDate = new Date();
        }
        return fDate;
    }

    /**
     * A time-only label fills the missing fields from the epoch, so "07:30 PM" parses to 19:30 on
     * the epoch day; on a parse failure the current instant, with today's date, comes back
     * instead.
     */
    public final Date getFromTime() {
        Date fTime;
        try {
            fTime = timeFormat.parse(fromTimeView.getText().toString());
        } catch (ParseException e) {
            fTime = new Date();
        }
        return fTime;
    }

    /**
     * Same parsing and fallback as getFromDate, applied to the end label.
     */
    public final Date getToDate() {
        Date fDate;
        try {
            fDate = dateFormat.parse(toDateView.getText().toString());
        } catch (ParseException e) {
            fDate = new Date();
        }
        return fDate;
    }

    /**
     * Same parsing and fallback as getFromTime, applied to the end label.
     */
    public final Date getToTime() {
        Date fTime;
        try {
            fTime = timeFormat.parse(toTimeView.getText().toString());
        } catch (ParseException e) {
            fTime = new Date();
        }
        return fTime;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 45, the one sent from onCreate, is handled; other codes are ignored.
        switch (requestCode) {
            case 45: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // A grant needs no action here; only a refusal or cancellation is reported.
                    AppUtils.showStatus(this, CalendarStatus.UNABLE_TO_WRITE_CALENDAR);
                }
                return;
            }
        }
    }

    @Override
    public void onAdInitialized() {
        // Once the base class reports ad setup complete, this requests the banner view that
        // onAdReady later places.
        loadAdMostView();
    }
}
