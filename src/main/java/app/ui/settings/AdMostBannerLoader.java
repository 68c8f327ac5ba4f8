/*
 * Loads a banner ad into a settings dialog's container once the AdMost SDK reports that it is
 * initialized. The loader is registered as the init listener. onInitCompleted builds an AdMostView
 * for the dialog's activity, and onReady swaps the finished banner into the container.
 */
package app.ui.settings;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdMostBannerLoader implements AdMostInitListener {

    public final SettingsDialog settings;
    public final LinearLayout container;

    public AdMostBannerLoader(SettingsDialog settings,
                              LinearLayout container) {
        this.settings = settings;
        this.container = container;
    }

    @Override
    public void onInitFailed(int errorCode) {

    }

    @Override
    public void onInitCompleted() {
        new AdMostView(settings.activity, "YOUR_ADMOST_ZONE_ID",
                new AdMostViewListener() {

                    @Override
                    public void onReady(String placementName, int adapterId,
                                        View view) {
                        // Clearing the container first leaves it holding only the newest banner,
                        // even if onReady fires more than once.
                        container.removeAllViews();
                        // Android will not add a view that already has a parent, so the banner is
                        // first detached from its old parent; removeAllViews clears every child of
                        // that parent.
                        if (view.getParent() != null &&
                                view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeAllViews();
                        }
                        container.addView(view);
                    }

                    @Override
                    public void onFail(int adMostErrorCode) {
                    }

                    @Override
                    public void onClick(String placementName) {
                    }
                }, null).load();
    }
}
