/*
 * Stand-in for the AdMost ad SDK's banner, which no registry here serves. Ad services are not
 * rebuilt: load hands a plain "Ad" banner view to the listener.
 */
package admost.sdk;

import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdMostView {
    private final Activity activity;
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, Object binder) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        listener.onReady("stand-in", 0, banner);
    }

    public void destroy() {
    }
}
