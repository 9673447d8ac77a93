/*
 * Turns on the main screen's exitDialogEnabled flag when a rating dialog that was opened by a back
 * press closes.
 */
package mainscreen;

import android.content.DialogInterface;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

/**
 * When the rating dialog closes after a back press and the app has been rated, the next back press shows the exit
 * dialog; nothing else happens on dismiss.
 */
public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final boolean isBackPress;
    public final MainActivity activity;

    public RateDismissListener(boolean isBackPress, MainActivity activity) {
        this.isBackPress = isBackPress;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A dismiss from any other path leaves the flag as it was; this listener only ever sets it
        // to true.
        if (this.isBackPress) {
            this.activity.exitDialogEnabled = true;
        }
    }
}
