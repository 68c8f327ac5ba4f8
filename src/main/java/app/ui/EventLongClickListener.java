package app.ui;

import android.util.Log;
import android.view.View;

import com.brivoza.srilankacalendar.MainActivity;

import app.ui.listeners.MainActivityPosition;
import app.ui.listeners.MainActivityRef;
import app.ui.settings.DeleteDialog;
import app.model.CalendarDay;

/**
 * Handles long-click interactions on an event item in the event list.
 * For Google events with a numeric id, opens a DeleteDialog for that event.
 */
public class EventLongClickListener implements View.OnLongClickListener {

    public final CalendarDay day;
    public final EventListAdapter.EventViewHolder holder;

    /**
     * Constructor to initialize the event data and ViewHolder.
     *
     * @param holder The ViewHolder containing references to the UI elements.
     * @param day    The CalendarDay object representing the event data.
     */
    public EventLongClickListener(EventListAdapter.EventViewHolder holder, CalendarDay day) {
        this.holder = holder;
        this.day = day;
    }

    /**
     * Called when the user long-clicks on the event card.
     *
     * @param v The view that was long-clicked.
     * @return always false.
     */
    @Override
    public boolean onLongClick(View v) {
        // Read when the click happens, from the holder that took the adapter's listener at
        // inflation.
        EventListAdapter.EventActionListener listener = holder.listener;
        if (listener != null) {
            // Throws ClassCastException unless the listener is a MainActivityRef.
            MainActivity activity = ((MainActivityRef) listener).activity;
            if (day.eventType == CalendarDay.EventType.GOOGLE_EVENT) {
                String eventId = day.eventId;
                if (eventId != null && !eventId.isEmpty()) {
                    try {
                        // Non-numeric or out-of-range ids such as "12a" or "3000000000" throw
                        // NumberFormatException, which is logged and skips the dialog.
                        int id = Integer.parseInt(eventId);
                        DeleteDialog dialog = new DeleteDialog(activity);
                        dialog.show();
                        dialog.callback = new MainActivityPosition(activity, id);
                    } catch (Exception e) {
                        Log.e(MainActivity.TAG, "Unable to parse event id: " + e);
                    }
                }
            }
        }
        // Returning false leaves the long click unconsumed, so other long-click handling on the
        // view still runs.
        return false;
    }
}
