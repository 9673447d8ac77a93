package app.service;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers a pending call and starts the task while holding the owner's lock.
 */
public final class ConnectTask extends TaskRunnable {

    public final TaskCompletionSource listenerSource;
    public final TaskRunnable task;
    public final ServiceConnector owner;

    public ConnectTask(
            ServiceConnector owner,
            TaskCompletionSource completionSource,
            TaskCompletionSource runnerSource,
            TaskRequest task) {
        // Failures inside execute complete this source, not runnerSource.
        super(completionSource);

        this.listenerSource = runnerSource;
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Removed: registering the call with the owner and running the task there, which needs the
        // members (lock, pending tasks, connect count, logger, runTask) that Play Core keeps private.
    }
}
