/*
 * Click handler that sets a "dontshowagain" flag in shared preferences and then closes its dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DontShowAgainListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public DontShowAgainListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null editor is tolerated: nothing is stored, but the dialog still closes.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }

        dialog.dismiss();
    }
}
