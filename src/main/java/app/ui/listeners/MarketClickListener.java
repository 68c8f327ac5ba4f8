package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivoza.srilankacalendar.AboutActivity;

public final class MarketClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public MarketClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the store details page through a market: URI; if no installed app handles that
        // scheme, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.srilankacalendar")));
    }
}
