/*
 * Click handler that only dismisses the dialog held by the given SettingsDialog.
 */
package app.ui.settings;

import android.view.View;

public final class CloseClickListener
        implements View.OnClickListener {

    public final SettingsDialog settings;

    public CloseClickListener(SettingsDialog settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.dialog.dismiss();
    }
}
