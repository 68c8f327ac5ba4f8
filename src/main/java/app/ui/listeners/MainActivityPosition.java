package app.ui.listeners;

import app.ui.settings.DeleteDialog.DeleteCallback;

import com.brivoza.srilankacalendar.MainActivity;

/**
 * Pairs MainActivity with a list position for a DeleteDialog callback; the position is fixed at
 * construction.
 */
public class MainActivityPosition implements DeleteCallback {
    public final MainActivity activity;
    public final int position;

    public MainActivityPosition(MainActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }
}
