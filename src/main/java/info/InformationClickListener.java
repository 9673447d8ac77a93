/*
 * One listener class serves both buttons of the about screen, with the action chosen by the kind
 * it is built with.
 */
package info;

import android.content.Intent;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.information.InformationActivity;

/**
 * About screen buttons: 0 goes back, 1 shares the app's store page through a chooser.
 */
public final class InformationClickListener implements View.OnClickListener {
    public final InformationActivity activity;
    public final int kind;

    public InformationClickListener(InformationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InformationActivity activity = this.activity;
        // Only 0 goes back; every other kind falls through to sharing.
        if (this.kind == 0) {
            activity.onBackPressed();
            return;
        }
        // The link is built from the running package name, so it follows whatever id the app is
        // installed under.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser always shows the picker instead of a remembered default
        // app.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }
}
