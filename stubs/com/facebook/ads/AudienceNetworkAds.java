/*
 * Stand-in for the Facebook Audience Network ad SDK, which no registry here serves. Ad services
 * are not rebuilt: initialize does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
