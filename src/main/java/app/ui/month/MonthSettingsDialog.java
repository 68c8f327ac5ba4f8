package app.ui.month;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.brivoza.srilankacalendar.R;

import app.calendar.month.CalendarFragment;
import app.ui.settings.AdMostBannerLoader;
import app.ui.settings.CloseClickListener;
import app.ui.settings.LanguageChangeListener;
import app.ui.settings.SettingsDialog;
import app.ui.settings.SyncCheckListener;
import common.util.AppUtils;

/**
 * The settings dialog of the month screen: language, calendar sync, a close button and a banner.
 * Its host is the fragment's listener, which is refreshed when sync changes.
 */
public class MonthSettingsDialog extends SettingsDialog {

    public final CalendarFragment fragment;

    public MonthSettingsDialog(CalendarFragment frag, Activity ctx) {
        super(ctx);
        this.fragment = frag;
    }

    @Override
    public void show() {
        // The stored language is applied first, so a redraw after a language change is in it.
        selectedLanguage = AppUtils.getString(activity, "language");
        AppUtils.applyLanguage(activity, selectedLanguage);
        dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.settings_dialog);

        container = dialog.findViewById(R.id.adLayout);
        languageGroup = dialog.findViewById(R.id.rgLanguage);
        englishButton = dialog.findViewById(R.id.rbEnglish);
        tamilButton = dialog.findViewById(R.id.rbTamil);
        sinhalaButton = dialog.findViewById(R.id.rbSinhala);
        syncSwitch = dialog.findViewById(R.id.switchSync);

        // The stored choices are shown before the listeners are set, so showing them stores nothing.
        if (selectedLanguage.equals("ta"))
            tamilButton.setChecked(true);
        else if (selectedLanguage.equals("sn"))
            sinhalaButton.setChecked(true);
        else
            englishButton.setChecked(true);
        syncSwitch.setChecked(Boolean.parseBoolean(AppUtils.getString(activity, "sync_google_calendar")));

        languageGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
        syncSwitch.setOnCheckedChangeListener(new SyncCheckListener(this));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));

        AdMost.getInstance().init(new AdMostConfiguration.Builder(activity, "YOUR_ADMOST_APP_ID").build(),
                new AdMostBannerLoader(this, container));
        dialog.show();
    }
}
