/*
 * Hides the add-event screen's start and end time rows while the all-day box is checked, and shows
 * them again when it is unchecked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brivoza.srilankacalendar.AddEventActivity;

public final class AllDayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddEventActivity activity;

    public AllDayToggleListener(AddEventActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // INVISIBLE rather than GONE keeps the rows' space, so the rest of the form does not shift
        // when the box is toggled.
        activity.fromTimeLayout.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
        activity.toTimeLayout.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
    }
}
