package com.brivoza.srilankacalendar;

import android.app.Activity;

/**
 * Handles the back key of the main screen: it closes the screen.
 */
public final class BackPressExitHandler {

    public static void onBackPressed(Activity activity) {
        activity.finish();
    }
}
