/*
 * Holds a ResultConsumer, a ResultHolder and an int so the accept call can run later on whichever
 * thread or executor receives this Runnable.
 */
package app.work;

/**
 * Defers one call of target.accept with the stored argument.
 */
public final class CallbackRunnable implements Runnable {
    public final ResultHolder argument;
    public final int kind;
    public final ResultConsumer target;

    public CallbackRunnable(ResultConsumer target, ResultHolder argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so any value of kind leads to target.accept(argument).
        switch (kind) {
            case 0:
                target.accept(argument);
                return;
            default:
                target.accept(argument);
                return;
        }
    }
}
