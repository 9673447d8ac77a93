package app.qr;

import app.function.Function;
import kotlin.Unit;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Mode 0 handles the first update check. Any other mode acts on the owner's state, which
 * startUpdateFlow sets to 1, so a flow is resumed only after one was started.
 */
public final class UpdateStateHandler implements Function {
    public final int mode;
    public final AppUpdateManager owner;

    public UpdateStateHandler(AppUpdateManager appUpdateManager, int mode) {
        this.mode = mode;
        this.owner = appUpdateManager;
    }

    @Override
    public final Object invoke(Object p0) {
        int mode = this.mode;
        AppUpdateInfo info = (AppUpdateInfo) p0;
        switch (mode) {
            case 0:
                int availability = info.updateAvailability();
                AppUpdateManager appUpdateManager = this.owner;
                if (availability == 2) {
                    appUpdateManager.startUpdateFlow(info);
                } else {
                    // Any availability other than 2 ends the check by reporting failure.
                    appUpdateManager.listener.onFailure();
                }
                return Unit.INSTANCE;
            default:
                AppUpdateManager manager = this.owner;
                int state = manager.state;
                if (state == 0) {
                    if (info.installStatus() == 11) {
                        manager.listener.onFailure();
                    }
                } else if (state == 1 && info.updateAvailability() == 3) {
                    manager.startUpdateFlow(info);
                }
                return Unit.INSTANCE;
        }
    }
}
