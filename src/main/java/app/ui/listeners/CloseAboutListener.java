/*
 * Click handler that closes the about screen by finishing the activity passed to its constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.brivoza.srilankacalendar.AboutActivity;

public final class CloseAboutListener implements View.OnClickListener {
    public final AboutActivity activity;


    public CloseAboutListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
