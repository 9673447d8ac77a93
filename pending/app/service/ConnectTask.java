package app.service;

import com.google.android.gms.tasks.TaskCompletionSource;

import o1.TaskListener;

import t3.TaskRequest;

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
        // Holding owner.lock keeps the count in step with the decrement in DisconnectTask.
        synchronized (owner.lock) {
            // Store the pending task
            owner.pendingTasks.add(listenerSource);

            // Listen for completion of the pending task
            TaskListener taskListener = new TaskListener(owner, listenerSource, 16, false);
            listenerSource.getTask().addOnCompleteListener(taskListener);

            // Count this call; earlier calls may already hold the connection
            if (owner.connectCount.getAndIncrement() > 0) {
                owner.logger.log("Already connected to the service.");
            }

            ServiceConnector.runTask(owner, task);
        }
    }
}
