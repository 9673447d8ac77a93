/*
 * Dispatches the settings menu's clicks: each item gets its own listener whose kind picks a branch
 * in onClick. Internal screens open with plain explicit intents, outside targets go through
 * open(), which tolerates a missing handler app, and rating opens a RatingDialog wired to
 * RatingOutcomeListener.
 */
package mainscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.information.InformationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.SettingMenuActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.setting.SettingActivity;

import listeners.RatingOutcomeListener;

import rating.dialog.RatingDialog;

/**
 * The settings menu's items: 0 language, 1 share the app, 2 privacy policy, 3 feedback, 4 more apps, 5 rate, 6 back,
 * 7 settings, 8 about.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final SettingMenuActivity activity;
    public final int kind;

    public MenuClickListener(SettingMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuActivity activity = this.activity;
        // Built on every click but used only by the share branch, as the text handed to the
        // chooser.
        String storePage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                return;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage);
                // The chooser offers the apps that accept plain text and is titled with the app
                // name.
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
                return;
            case 2:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
                return;
            case 3:
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
                return;
            case 4:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
                return;
            case 5:
                RatingDialog dialog = new RatingDialog(activity);
                // The listener is set before show() so an outcome from the first display is
                // handled; it gets the same dialog so it can dismiss it.
                dialog.actionListener = new RatingOutcomeListener(7, activity, dialog);
                dialog.show();
                return;
            case 7:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 8:
                activity.startActivity(new Intent(activity, InformationActivity.class));
                return;
            default:
                // Kind 6 and any unlisted kind fall through to the activity's back handling.
                activity.onBackPressed();
        }
    }

    /**
     * Starts an outside intent; with no app to handle it, the exception is only printed and
     * nothing else happens.
     */
    private void open(Intent intent) {
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
