package app.calendar.month;

import androidx.appcompat.widget.Toolbar;

/**
 * Registered on the toolbar menu; it only holds the owning fragment.
 */
public final class MenuItemClickListener implements Toolbar.f {
    public final CalendarFragment fragment;

    public MenuItemClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }
}
