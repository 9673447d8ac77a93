/*
 * Runnable base whose run() calls the subclass's execute() and, when a completion source was
 * given, hands any thrown Exception to it with trySetException instead of letting it leave run().
 */
package app.service;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    public final TaskCompletionSource completionSource;

    public TaskRunnable() {
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (completionSource != null) {
                completionSource.trySetException(e);
            }
        }
    }
}
