/*
 * A click listener for the about screen that builds a plain-text send intent from the share_text
 * string followed by the store link with this app's own package name, then opens it through a
 * chooser titled with the share string.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brivoza.srilankacalendar.AboutActivity;
import com.brivoza.srilankacalendar.R;

public final class ShareClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public ShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shares a text with the store link through the app the user picks.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
