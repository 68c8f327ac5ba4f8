/*
 * Stand-in for the AdMost ad SDK's init listener (see admost.sdk.base.AdMost).
 */
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
