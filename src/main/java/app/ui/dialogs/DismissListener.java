/*
 * Click handler that closes whichever dialog it was built with, so any button inside that dialog
 * can close it.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
