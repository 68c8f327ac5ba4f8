/*
 * Builds and shows a confirmation dialog for deleting an event. Yes goes to DeleteClickListener,
 * which acts through callback, and No goes to CancelClickListener. The caller must set callback
 * before the user taps Yes, or Yes only closes the dialog.
 */
package app.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.brivoza.srilankacalendar.R;

public class DeleteDialog {

    public Context context;
    public Dialog dialog;
    public DeleteCallback callback;

    public void show() {
        // Each call to show() builds a new Dialog and replaces the dialog field that both button
        // listeners read.
        dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);
        // Back presses and outside taps leave the dialog open, so only the two buttons close it.
        dialog.setCancelable(false);

        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new DeleteClickListener(this));
        btnNo.setOnClickListener(new CancelClickListener(this));

        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        int width = size.x;

        // The width is the display's full pixel width, and the height fills the parent.
        dialog.getWindow().setLayout(
                width, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    public DeleteDialog(Context context) {
        this.context = context;
    }

    /**
     * Implemented by the object that handles the dialog's answer.
     */
    public interface DeleteCallback {
    }
}
