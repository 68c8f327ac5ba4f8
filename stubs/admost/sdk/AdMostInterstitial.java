/*
 * Stand-in for the AdMost ad SDK's interstitial, which no registry here serves. Ad services are
 * not rebuilt: refreshAd loads at once, and show uses the loaded ad up and reports it shown.
 */
package admost.sdk;

import admost.sdk.listener.AdMostAdListener;

import android.app.Activity;

public class AdMostInterstitial {
    private final AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        loaded = true;
        listener.onReady("stand-in", 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onShown("stand-in");
        }
    }
}
