/*
 * Reacts to an event for a LanguageActivity, choosing the reaction by the action code fixed at
 * construction and ignoring its argument. Action 0 turns the Done button fully on. When the screen
 * came from the splash, it also starts the language ad, but only on the first such call, because
 * initialLoad is cleared first. Any other action asks the activity to refresh its language list.
 */
package app.ads.language;

import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;

import kotlin.Unit;
import app.ui.binding.LanguageActivityBinding;
import kotlin.jvm.functions.Function1;

public final class LanguageCallback implements Function1 {
    public final int action;
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        LanguageActivity languageActivity = this.activity;
        switch (this.action) {
            case 0:
                ((LanguageActivityBinding) languageActivity.getBinding()).btnDone.setClickable(true);
                ((LanguageActivityBinding) languageActivity.getBinding()).btnDone.setEnabled(true);
                ((LanguageActivityBinding) languageActivity.getBinding()).btnDone.setAlpha(1.0f);
                if (languageActivity.fromSplash && languageActivity.initialLoad) {
                    languageActivity.initialLoad = false;
                    languageActivity.loadLanguageAd();
                }
                return unit;
            default:
                languageActivity.refreshLanguageList();
                return unit;
        }
    }
}
