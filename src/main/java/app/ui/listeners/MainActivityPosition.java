package app.ui.listeners;

import app.ui.settings.DeleteDialog.DeleteCallback;

import com.brivoza.srilankacalendar.MainActivity;

/**
 * Pairs MainActivity with the id of a device calendar event for a DeleteDialog callback; the id
 * is fixed at construction.
 */
public class MainActivityPosition implements DeleteCallback {
    public final MainActivity activity;
    public final int eventId;

    public MainActivityPosition(MainActivity activity, int eventId) {

        this.activity = activity;
        this.eventId = eventId;
    }
}
