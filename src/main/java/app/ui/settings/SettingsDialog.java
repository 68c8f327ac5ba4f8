/*
 * Shared state for a settings dialog. The listeners in this package read activity, dialog and
 * container from it, and subclasses supply show().
 */
package app.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

public abstract class SettingsDialog {

    public Activity activity;
    public Dialog dialog;
    public LinearLayout container;

    public RadioGroup languageGroup;

    public RadioButton sinhalaButton;
    public RadioButton tamilButton;
    public RadioButton englishButton;

    public Switch syncSwitch;

    public String selectedLanguage;

    public SettingsDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * LanguageChangeListener calls this again after dismissing dialog, so it must be safe to call
     * repeatedly.
     */
    public abstract void show();
}
