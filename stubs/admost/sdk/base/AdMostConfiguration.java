/*
 * Stand-in for the AdMost ad SDK's configuration (see AdMost): it only carries the app id.
 */
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    public final String appId;

    AdMostConfiguration(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder showUIWarningsForDebuggableBuild(boolean show) {
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId);
        }
    }
}
