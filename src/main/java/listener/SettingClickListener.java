/*
 * One click listener class handles every settings control, with the action chosen by kind. For a
 * toggle, the activity's field is flipped first, then store writes that new value under its
 * preference key and redraws the check icon, so field, preference and icon stay in step.
 */
package listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.SettingBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.setting.SettingActivity;

/**
 * Settings controls: 0 opens or closes the scan tips, 1 goes back, 2 to 5 toggle beep, auto-open website, batch scan
 * and keep duplicates, store the new value and update its check icon.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        SettingBinding binding = (SettingBinding) activity.getBinding();
        switch (this.kind) {
            case 0:
                // Anything not VISIBLE, including INVISIBLE, counts as closed, so the click opens
                // the tips.
                boolean open = binding.llScanTips.getVisibility() != View.VISIBLE;
                binding.llScanTips.setVisibility(open ? View.VISIBLE : View.GONE);
                // The arrow turns 180 degrees while the tips are open.
                binding.arrowExpand.setRotation(open ? 180f : 0f);
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                activity.soundEnabled = !activity.soundEnabled;
                store("pref_is_open_scan_sound", activity.soundEnabled, binding.cbSound);
                return;
            case 3:
                activity.autoOpenWebsite = !activity.autoOpenWebsite;
                store("pref_auto_open_website", activity.autoOpenWebsite, binding.cbAutoOpenWeb);
                return;
            case 4:
                activity.batchScanEnabled = !activity.batchScanEnabled;
                store("pref_is_enable_batch_scan", activity.batchScanEnabled, binding.cbBatchScan);
                return;
            // Every kind above 4, not just 5, toggles keep-duplicates.
            default:
                activity.keepDuplication = !activity.keepDuplication;
                store("pref_is_keep_duplication", activity.keepDuplication, binding.cbKeepDuplicate);
        }
    }

    private void store(String key, boolean value, ImageView icon) {
        SharedPreferences prefs = this.activity.getPreferenceHelper().getPrefs();
        // apply writes asynchronously and reports no failure; the activity field already holds the
        // new value either way.
        prefs.edit().putBoolean(key, value).apply();
        // The icon shows the value just stored: checked for true, unchecked for false.
        icon.setImageResource(value ? R.drawable.iv_square_checked : R.drawable.iv_square_uncheck);
    }
}
