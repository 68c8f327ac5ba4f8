/*
 * Makes the application object reachable from anywhere through a static instance set in onCreate,
 * and holds one interstitial shared by activities. initAds starts the AdMost SDK and, once it
 * finishes, creates and loads the interstitial with a listener. The listener passes ready and
 * failure events to whichever AdReadyCallback is in adListener at that moment. showAdOnResume is a
 * plain flag that activities set and clear.
 */
package com.brivoza.srilankacalendar.app;

import admost.sdk.AdMostInterstitial;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class MyApp extends Application {

    public static final String TAG = MyApp.class.getSimpleName();
    /**
     * Null until onCreate runs; getInstance simply returns it.
     */
    public static MyApp instance;
    public AdMostInterstitial interstitial;
    public boolean showAdOnResume = false;
    public AdReadyCallback adListener = null;

    public static synchronized MyApp getInstance() {
        return instance;
    }

    public void initAds(Activity activity) {
        AdMostAdListener adMostAdListener = new AdMostAdListener() {
            @Override
            public void onFail(int errorCode) {
                Log.i(TAG, "onFail: " + errorCode);
                // adListener is read when each event fires, so a callback assigned after initAds
                // still receives it.
                if (adListener != null) {
                    adListener.onAdFailed();
                }
            }

            @Override
            public void onReady(String network, int ecpm) {
                Log.i(TAG, "onReady: " + network);
                if (adListener != null) {
                    adListener.onAdReady();
                }
            }

            @Override
            public void onClicked(String network) {
                Log.i(TAG, "onClicked " + network);

            }

            @Override
            public void onComplete(String network) {
                Log.i(TAG, "onComplete");
            }

            @Override
            public void onDismiss(String network) {
                Log.i(TAG, "onDismiss");
            }

            @Override
            public void onShown(String network) {
                Log.i(TAG, "onShown " + network);
            }

            @Override
            public void onStatusChanged(int status) {
                Log.i(TAG, "onStatusChanged " + status);
            }
        };

        // interstitial is assigned only in onInitCompleted, so this guard skips initialization
        // only after a previous init has completed.
        if (interstitial == null) {
            AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity, "YOUR_ADMOST_APP_ID");
            builder.showUIWarningsForDebuggableBuild(false);
            AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
                @Override
                public void onInitCompleted() {
                    Log.i(TAG, "onInitCompleted");

                    // The interstitial is tied to the activity passed into initAds. refreshAd
                    // starts loading, and readiness arrives through the listener's onReady.
                    interstitial = new AdMostInterstitial(activity, "YOUR_ADMOST_ZONE_ID", adMostAdListener);
                    interstitial.refreshAd(false);
                }


                @Override
                public void onInitFailed(int errorCode) {
                    Log.i(TAG, "onInitFailed: " + errorCode);
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        instance = this;
    }

    /**
     * Implemented by activities that want to act when the shared interstitial finishes loading or
     * fails to load.
     */
    public interface AdReadyCallback {

        void onAdReady();

        void onAdFailed();
    }
}
