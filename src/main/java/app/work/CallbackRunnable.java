package app.work;

import L3.b_2;

import w4.ResultHolder;

/**
 * Defers one call of target.a with the stored argument.
 */
public final class CallbackRunnable implements Runnable {
    public final ResultHolder argument;
    public final int kind;
    public final b_2 target;

    public CallbackRunnable(b_2 target, ResultHolder argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both kinds make the same call.
        switch (kind) {
            case 0:
                target.a(argument);
                return;
            default:
                target.a(argument);
                return;
        }
    }
}
