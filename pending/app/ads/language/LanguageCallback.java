package app.ads.language;

import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;

import common.UnitValue;
import app.ui.binding.LanguageActivityBinding;
import functions.Callback;

public final class LanguageCallback implements Callback {
    public final int action;
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UnitValue unit = UnitValue.INSTANCE;
        LanguageActivity languageActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LanguageActivity.DEFAULT_INDEX;
                ((LanguageActivityBinding) languageActivity.getBinding()).continueButton.setClickable(true);
                ((LanguageActivityBinding) languageActivity.getBinding()).continueButton.setEnabled(true);
                ((LanguageActivityBinding) languageActivity.getBinding()).continueButton.setAlpha(1.0f);
                if (languageActivity.fromSplash && languageActivity.initialLoad) {
                    languageActivity.initialLoad = false;
                    languageActivity.loadLanguageAd();
                }
                return unit;
            default:
                int index = LanguageActivity.DEFAULT_INDEX;
                languageActivity.refreshLanguages();
                return unit;
        }
    }
}
