/*
 * Reacts to the rating dialog's three outcomes; both rating paths share rated(), which records the
 * rating, closes the dialog and then leaves the app for the store or a mail app.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import rating.dialog.BaseActivity;
import rating.dialog.RatingActionListener;
import rating.dialog.RatingDialog;

/**
 * The rating dialog's outcome (kind 7): any rating is stored as rated; a high one opens the app's
 * store page, a low one the feedback mail; the dialog then closes.
 */
public final class RatingOutcomeListener implements RatingActionListener {
    public final int kind;
    public final BaseActivity activity;
    public final RatingDialog dialog;

    public RatingOutcomeListener(int kind, BaseActivity activity, RatingDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        this.dialog.dismiss();
    }

    @Override
    public final void onHighRating() {
        rated(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
    }

    @Override
    public final void onLowRating() {
        rated(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    }

    /**
     * The flag is written and the dialog dismissed before the launch, so both hold even when no
     * app can take the intent; an ActivityNotFoundException is only printed, and the user stays on
     * the current screen.
     */
    private void rated(Intent intent) {
        this.activity.getPreferenceHelper().getPrefs().edit().putBoolean("pref_is_rated", true).apply();
        this.dialog.dismiss();
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
