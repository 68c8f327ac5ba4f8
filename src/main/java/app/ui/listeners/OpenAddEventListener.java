/*
 * Click handler on the main screen that starts AddEventActivity with an explicit intent, which
 * opens the add-event form on top of the main activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;
import com.brivoza.srilankacalendar.MainActivity;

public final class OpenAddEventListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAddEventListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AddEventActivity.class));
    }
}
