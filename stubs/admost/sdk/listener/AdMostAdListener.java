/*
 * Stand-in for the AdMost ad SDK's interstitial listener (see admost.sdk.AdMostInterstitial).
 */
package admost.sdk.listener;

public interface AdMostAdListener {
    void onFail(int errorCode);

    void onReady(String network, int ecpm);

    void onClicked(String network);

    void onComplete(String network);

    void onDismiss(String network);

    void onShown(String network);

    void onStatusChanged(int status);
}
