/*
 * Click handler on the add-event screen that asks the user to grant the WRITE_CALENDAR permission.
 */
package app.ui.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.brivoza.srilankacalendar.AddEventActivity;

public class RequestCalendarPermissionListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public RequestCalendarPermissionListener(AddEventActivity activity) {
        this.activity = activity;
    }

    /**
     * The request is asynchronous: the answer reaches the activity's onRequestPermissionsResult
     * with request code 45, and this method does nothing more.
     */
    @Override
    public void onClick(View view) {
        // Request the calendar write permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR},
                45);
    }
}
