/*
 * Acts on AppUpdateInfo for an AppUpdateManager, in one of two modes fixed at construction. Mode 0
 * handles the initial update check. Any other mode reads the owner's state and either reports a
 * finished download or resumes an immediate update that is already in progress. Each path returns
 * Unit.INSTANCE so that the class fits the Function interface.
 */
package app.qr;

import app.function.Function;
import kotlin.Unit;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class UpdateStateHandler implements Function {
    public final int mode;
    public final AppUpdateManager owner;

    public UpdateStateHandler(AppUpdateManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object updateInfo) {
        int mode = this.mode;
        AppUpdateInfo info = (AppUpdateInfo) updateInfo;
        switch (mode) {
            case 0:
                int availability = info.updateAvailability();
                AppUpdateManager appUpdateManager = this.owner;
                // Only UPDATE_AVAILABLE starts the flow; any other availability, including an
                // update already in progress, goes to onFailure.
                if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                    appUpdateManager.startUpdateFlow(info);
                } else {
                    appUpdateManager.listener.onFailure();
                }
                return Unit.INSTANCE;
            default:
                AppUpdateManager manager = this.owner;
                int state = manager.state;
                // State 0 means the owner has not started a flow; if the install status is
                // DOWNLOADED in that case, it is reported through onFailure.
                if (state == 0) {
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        manager.listener.onFailure();
                    }
                } else if (state == 1 && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Example: with state 1 and availability
                    // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, the immediate flow is started again
                    // with the same info, and state is set to 1 again. Every other combination
                    // does nothing.
                    manager.startUpdateFlow(info);
                }
                return Unit.INSTANCE;
        }
    }
}
