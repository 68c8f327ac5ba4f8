/*
 * Registered by CalendarFragment in onCreateView. It returns true for the two item ids it handles
 * and false for any other, leaving that item to other handlers.
 */
package app.calendar.month;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivoza.srilankacalendar.AboutActivity;
import com.brivoza.srilankacalendar.R;

import app.ui.month.MonthSettingsDialog;

/**
 * Registered on the toolbar menu: Settings opens the settings dialog, About the about screen.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final CalendarFragment fragment;

    public MenuItemClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            new MonthSettingsDialog(fragment, fragment.getActivity()).show();
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            // fragment.context is set in onCreateView, so this relies on the fragment's view
            // having been created.
            fragment.startActivity(new Intent(fragment.context, AboutActivity.class));
            return true;
        }
        return false;
    }
}
