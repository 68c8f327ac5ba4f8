/*
 * Click handler that closes the add-event screen by finishing its activity; nothing in the form is
 * saved.
 */
package app.ui.listeners;

import android.view.View;

import com.brivoza.srilankacalendar.AddEventActivity;

public final class CloseAddEventListener implements View.OnClickListener {
    public final AddEventActivity activity;

    public CloseAddEventListener(AddEventActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
