/*
 * Saves a settings spinner's chosen position to shared preferences and, for the theme spinner,
 * applies it at once. The raw position is what gets stored, so the stored value and the spinner's
 * item order must stay in step.
 */
package listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDelegate;

import app.qr.ChoiceData;

import com.galtevik.qrscanner.barcodescanner.reader.ui.setting.SettingActivity;

/**
 * Settings spinners: kind 0 stores and applies the theme (0 follows the system as found at start, 1 bright, 2 dark),
 * kind 1 stores the camera mode.
 */
public final class SettingItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingItemSelectListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any kind other than 1 takes the theme path below.
        if (this.kind == 1) {
            this.activity.getPreferenceHelper().getPrefs().edit().putInt("pref_camera_mode", position).apply();
            return;
        }
        this.activity.getPreferenceHelper().getPrefs().edit().putInt("pref_theme_mode", position).apply();
        // Positions 1 and 2 equal AppCompatDelegate.MODE_NIGHT_NO and MODE_NIGHT_YES, so they pass
        // through unchanged; position 0 applies ChoiceData.currentTheme instead.
        AppCompatDelegate.setDefaultNightMode(position == 0 ? ChoiceData.currentTheme : position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
