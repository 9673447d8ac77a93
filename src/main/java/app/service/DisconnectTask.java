package app.service;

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
        // Both cases' bodies are removed: they need members of Play Core's connection manager (lock,
        // connect count, logger, service, connection, death recipient, cleanUp) that it keeps private.
        switch (kind) {
            case 0:
                // Removed: release the service connection.
                return;
            default:
                // Removed: unlink the death recipient.
                return;
        }
    }
}
