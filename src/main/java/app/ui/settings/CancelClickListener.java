/*
 * Click handler for the delete dialog's No button: it closes the dialog and deletes nothing.
 */
package app.ui.settings;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final DeleteDialog dialogHolder;

    public CancelClickListener(DeleteDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        dialogHolder.dialog.dismiss();
    }
}
