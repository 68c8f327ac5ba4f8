package common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brivoza.srilankacalendar.R;

import app.ui.dialogs.CalendarStatus;

import java.util.Locale;

/**
 * The app's own helpers: stored strings, status messages, the language and the keyboard.
 */
public final class AppUtils {

    /**
     * Returns the string stored under key, or "" when nothing is stored.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Shows the message of a status as a toast.
     */
    public static void showStatus(Context context, CalendarStatus status) {
        int message;
        switch (status) {
            case INTERNET_ERROR:
                message = R.string.msg_internet_error;
                break;
            case UNABLE_TO_READ_CALENDAR:
                message = R.string.msg_unable_to_read_calendar;
                break;
            case UNABLE_TO_WRITE_CALENDAR:
                message = R.string.msg_unable_to_write_calendar;
                break;
            case EVENT_NAME_EMPTY:
                message = R.string.msg_event_name_empty;
                break;
            default:
                message = R.string.msg_event_created;
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies a stored language code ("en", "ta" or "sn") to the context's resources. Sinhala is
     * stored as "sn", while its locale code is "si".
     */
    public static void applyLanguage(Context context, String language) {
        Locale locale = new Locale(language.equals("sn") ? "si" : language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
