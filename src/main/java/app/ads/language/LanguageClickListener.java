/*
 * Handles clicks on LanguageActivity, with the action code fixed at construction picking the
 * behaviour. Action 0 confirms the choice: it takes the first active model from the adapter's
 * current list, applies and saves its language code, then replaces the task with the next screen.
 * Any other action just finishes the activity. When not opened from the splash, the next screen is
 * IntroActivity only if full ads load and the intro is unseen, otherwise MainActivity; from the
 * splash it is IntroActivity.
 */
package app.ads.language;

import android.content.Intent;
import app.ads.AppState;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import com.nlbn.ads.util.Admob;
import com.galtevik.qrscanner.barcodescanner.reader.ui.intro.IntroActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import java.util.List;

import app.prefs.PreferenceHelper;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageModel languageModel = null;
        LanguageActivity activity = this.activity;
        switch (action) {
            case 0:
                LanguageAdapter languageAdapter = activity.languageAdapter;
                // Reads the differ's applied list, so a selection whose diff is still running is
                // not seen; only the first active entry counts.
                List currentList = languageAdapter.differ.getCurrentList();
                for (Object item : currentList) {
                    if (((LanguageModel) item).active) {
                        languageModel = (LanguageModel) item;
                        break;
                    }
                }
                // With no active entry nothing was picked, so a toast is shown and the activity
                // stays open.
                if (languageModel == null) {
                    Toast.makeText(activity, "Please select language", Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = languageModel.code;
                LocaleHelper.setLocale(activity, code);
                PreferenceHelper preferenceHelper = activity.getPreferenceHelper();
                // The code is stored under pref_current_language with apply, which writes to disk
                // asynchronously, before navigation starts.
                preferenceHelper.getPrefs().edit().putString("pref_current_language", code).apply();
                if (!activity.fromSplash) {
                    if (Admob.getInstance().isLoadFullAds()) {
                        if (!AppState.introSeen) {
                            Intent introIntent = new Intent(activity, IntroActivity.class);
                            introIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(introIntent);
                            // finishAffinity closes this activity together with the activities
                            // below it in the task that share its affinity.
                            activity.finishAffinity();
                            return;
                        }
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(mainIntent);
                        activity.finishAffinity();
                        return;
                    }
                    Intent homeIntent = new Intent(activity, MainActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(homeIntent);
                    activity.finishAffinity();
                    return;
                }
                activity.startActivity(new Intent(activity, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finishAffinity();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
