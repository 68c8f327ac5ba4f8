/*
 * Stand-in for the AdMost ad SDK's banner listener (see admost.sdk.AdMostView).
 */
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
