package app.service;

import I1.DeathLink;

/**
 * One task type for two kinds of teardown, selected by kind.
 */
public final class DisconnectTask extends TaskRunnable {
    // 0: release the service connection; otherwise unlink the death recipient
    public final int kind;
    public final Object target;

    public DisconnectTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ServiceConnector target1 = (ServiceConnector) target;
                synchronized (target1.lock) {
                    // If there are still tasks running, don't unbind yet
                    if (target1.connectCount.get() > 0 && target1.connectCount.decrementAndGet() > 0) {
                        target1.logger.log("Leaving the connection open for other ongoing calls.");
                        return;
                    }

                    // Unbind only if the service is still bound
                    if (target1.service != null) {
                        target1.logger.log("Unbind from service.");
                        // Unbinding needs serviceConnection, so it must run before that field is
                        // cleared.
                        target1.context.unbindService(target1.serviceConnection);
                        target1.connected = false;
                        target1.service = null;
                        target1.serviceConnection = null;
                    }

                    // Runs even when the service was already unbound.
                    target1.cleanUp();
                }
                return;
            default:
                DeathLink target2 = (DeathLink) target;
                ServiceConnector connector = (ServiceConnector) target2.connector;
                connector.logger.log("unlinkToDeath");
                // Expects connector.service to be non-null here.
                connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
                connector.service = null;
                connector.connected = false;
                return;
        }
    }
}
