/*
 * Saves the language picked in the settings dialog's radio group and rebuilds the dialog. Each of
 * the three buttons stores its code under "language" and asks the app to show an ad on the next
 * resume. It then dismisses the current dialog and calls show() again.
 */
package app.ui.settings;

import android.widget.RadioGroup;

import com.brivoza.srilankacalendar.R;
import com.brivoza.srilankacalendar.app.MyApp;

import common.util.AppUtils;

public final class LanguageChangeListener
        implements RadioGroup.OnCheckedChangeListener {

    public final SettingsDialog settings;

    public LanguageChangeListener(SettingsDialog settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group,
                                       int checkedId) {
        // Ids other than the three radio buttons match no case and change nothing.
        switch (checkedId) {
            case R.id.rbEnglish: {
                MyApp.getInstance().showAdOnResume = true;
                // The code is saved before show() runs again, so the new dialog is built after the
                // preference already holds it.
                AppUtils.savePreference(settings.activity, "language", "en");
                settings.dialog.dismiss();
                settings.show();
                break;
            }
            case R.id.rbTamil: {
                MyApp.getInstance().showAdOnResume = true;
                AppUtils.savePreference(settings.activity, "language", "ta");
                settings.dialog.dismiss();
                settings.show();
                break;
            }
            case R.id.rbSinhala: {
                MyApp.getInstance().showAdOnResume = true;
                AppUtils.savePreference(settings.activity, "language", "sn");
                settings.dialog.dismiss();
                settings.show();
                break;
            }
        }
    }
}
