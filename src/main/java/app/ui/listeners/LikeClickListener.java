package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivoza.srilankacalendar.AboutActivity;

public final class LikeClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public LikeClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the app's page, where it can be liked, in the browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/srilankacalendar")));
    }
}
