/*
 * Holds MainActivity for use as an EventListAdapter.EventActionListener; it adds only this field
 * and the constructor.
 */
package app.ui.listeners;

import app.ui.EventListAdapter.EventActionListener;

import com.brivoza.srilankacalendar.MainActivity;

public final class MainActivityRef implements EventActionListener {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
