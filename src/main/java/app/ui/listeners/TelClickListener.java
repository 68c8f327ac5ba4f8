/*
 * A click listener for the about screen that starts the dialler; the clicked view must be a
 * TextView, because onClick casts it and puts its text after "tel:" as the number.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brivoza.srilankacalendar.AboutActivity;

public final class TelClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public TelClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the dialler with the number that the clicked view shows.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) view).getText())));
    }
}
