/*
 * Click handler that opens the app's store listing through a market: URI and then closes its
 * dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class MarketLinkListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;

    public MarketLinkListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The ACTION_VIEW intent is handled by another app, not this process; the dialog is
        // dismissed right after it starts.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.app")));

        dialog.dismiss();
    }
}
