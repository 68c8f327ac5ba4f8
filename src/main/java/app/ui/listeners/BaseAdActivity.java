/*
 * Base activity that starts the AdMost SDK and loads one AdMostView, passing each outcome to hooks
 * that subclasses can override. initAdMost and loadAdMostView are separate entry points. A
 * finished init calls onAdInitialized, a loaded view calls onAdReady, and a failed load calls
 * onAdFailed. Both entry points and every SDK callback first call updateAdState. The loaded view
 * is kept in adView so that onDestroy can release it.
 */
package app.ui.listeners;

import admost.sdk.AdMostView;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAdActivity extends AppCompatActivity {
    public AdMostConfiguration.Builder configBuilder;
    public static final int DEFAULT_VALUE = 0;

    public AdMostView adView;

    public void initAdMost() {
        updateAdState();
        configBuilder = new AdMostConfiguration.Builder(this, "YOUR_ADMOST_APP_ID");
        configBuilder.showUIWarningsForDebuggableBuild(false);

        // Init runs asynchronously and its callbacks fire later; a failed init calls no hook, so
        // subclasses hear only of success.
        AdMost.getInstance().init(configBuilder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                updateAdState();
                onAdInitialized();
            }

            @Override
            public void onInitFailed(int errorCode) {
                updateAdState();
            }
        });
    }

    public void loadAdMostView() {
        updateAdState();
        // Clicks on the ad only call updateAdState and never reach a subclass hook.
        adView = new AdMostView(this , "YOUR_ADMOST_ZONE_ID", new AdMostViewListener() {
            @Override
            public void onReady(String network, int ecpm, View aview) {
                updateAdState();
                onAdReady(network, ecpm, aview);
            }

            @Override
            public void onFail(int resultCode) {

                updateAdState();
                onAdFailed();
            }

            @Override
            public void onClick(String network) {
                updateAdState();
            }

        }, null);

        adView.load();

    }

    /**
     * These hooks do nothing by default; a subclass overrides only the outcomes it cares about.
     */
    public void onAdInitialized() {

    }

    public void onAdReady(String network, int ecpm, View aview) {

    }

    public void onAdFailed() {

    }


    public final void updateAdState() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        // adView stays null until loadAdMostView has run, hence the check before destroy.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
