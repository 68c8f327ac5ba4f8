/*
 * Stand-in for the AdMost ad SDK, which no registry here serves. Ad services are not rebuilt:
 * init completes at once, so the app's ad code runs.
 */
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        listener.onInitCompleted();
    }
}
