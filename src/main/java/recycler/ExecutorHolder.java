/*
 * Static holder with a private constructor; executor is null until first assigned, and LOCK is the
 * monitor for that check-and-assign.
 */
package recycler;

import java.util.concurrent.ExecutorService;

/**
 * The one background executor of the list differs, created on first use under LOCK.
 */
public final class ExecutorHolder {
    public static final Object LOCK = new Object();
    public static ExecutorService executor;

    private ExecutorHolder() {
    }
}
