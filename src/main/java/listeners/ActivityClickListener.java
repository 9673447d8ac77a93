/*
 * Routes the uninstall screen's buttons by kind: one listener class serves every button, and the
 * kind given at construction picks the action.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallReasonActivity;

/**
 * Uninstall screen: 0 and 1 (the reasons' start buttons) and 2 (don't uninstall) keep the app and open home, 3 goes
 * back, 4 (still uninstall) opens the reasons screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final UninstallActivity activity;
    public final int kind;

    public ActivityClickListener(UninstallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UninstallActivity activity = this.activity;
        switch (this.kind) {
            case 3:
                activity.finish();
                return;
            case 4:
                activity.startActivity(new Intent(activity, UninstallReasonActivity.class));
                return;
            default:
                // Any kind other than 3 or 4 lands here. NEW_TASK with CLEAR_TASK starts home as
                // the only screen in a fresh task, so back from home cannot return to the
                // uninstall flow; finish() then closes this screen too.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
        }
    }
}
