package app.ads.language;

import android.content.Intent;
import app.ads.AppState;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.LocaleHelper;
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
                int defaultIndex = LanguageActivity.DEFAULT_INDEX;
                LanguageAdapter languageAdapter = activity.languageAdapter;
                List currentList = languageAdapter.differ.getCurrentList();
                for (Object item : currentList) {
                    if (((LanguageModel) item).active) {
                        languageModel = (LanguageModel) item;
                        break;
                    }
                }
                if (languageModel == null) {
                    Toast.makeText(activity, "Please select language", 0).show();
                    return;
                }
                String code = languageModel.code;
                LocaleHelper.setLocale(activity, code);
                PreferenceHelper preferenceHelper = activity.getPreferenceHelper();
                preferenceHelper.getPrefs().edit().putString("pref_current_language", code).apply();
                if (!activity.fromSplash) {
                    if (Admob.getInstance().isLoadFullAds()) {
                        if (!AppState.introSeen) {
                            Intent intent = new Intent(activity, IntroActivity.class);
                            intent.setFlags(32768);
                            activity.startActivity(intent);
                            activity.finishAffinity();
                            return;
                        }
                        Intent intent2 = new Intent(activity, MainActivity.class);
                        intent2.setFlags(32768);
                        activity.startActivity(intent2);
                        activity.finishAffinity();
                        return;
                    }
                    Intent intent3 = new Intent(activity, MainActivity.class);
                    intent3.setFlags(32768);
                    activity.startActivity(intent3);
                    activity.finishAffinity();
                    return;
                }
                activity.startActivity(new Intent(activity, IntroActivity.class).addFlags(268468224));
                activity.finishAffinity();
                return;
            default:
                int index = LanguageActivity.DEFAULT_INDEX;
                activity.finish();
                return;
        }
    }
}
