/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface. Each value delivered
 * to onChanged goes unchanged to the wrapped callback, and the callback's return value is dropped.
 * Equality and hashing depend only on the callback, so two instances wrapping the same callback
 * compare equal and hash alike whatever their mode values.
 */
package app.coderesult;

import androidx.lifecycle.Observer;

// Every mode behaves the same; the mode only tells the instances apart
public final class LambdaObserver implements Observer {

    /**
     * Neither equals nor hashCode reads this value, so instances that differ only in mode are
     * equal.
     */
    public final int mode;
    /**
     * Receives every value passed to onChanged. It must be non-null, because hashCode calls its
     * hashCode directly and would throw a NullPointerException otherwise.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public LambdaObserver(int mode, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Called with each new value, which may be null. The value goes to the callback as is, and
     * whatever the callback returns is ignored.
     */
    @Override
    public final void onChanged(Object result) {
        switch (mode) {
            case 0: {
                callback.invoke(result);
                return;
            }
            case 1: {
                callback.invoke(result);
                return;
            }
            case 2:{
                callback.invoke(result);
                return;
            }
            case 3:{
                callback.invoke(result);
                return;
            }
            case 4: {
                callback.invoke(result);
                return;
            }
            default: {
                callback.invoke(result);
                return;
            }
        }
    }

    /**
     * Lets equals read another instance's callback; every branch returns the same reference.
     */
    public final kotlin.jvm.functions.Function1 getCallback() {
        switch (mode) {
            case 0: {
                return callback;
            }
            case 1: {
                return callback;
            }
            case 2: {
                return callback;
            }
            case 3: {
                return callback;
            }
            case 4: {
                return callback;
            }
            default: {
                return callback;
            }
        }
    }

    /**
     * Two instances match only when other is a LambdaObserver and both callbacks are equal by
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on this
     * instance's callback. Example: observers built as (0, f) and (3, f) are equal, while (0, f)
     * and (0, g) are not unless f.equals(g).
     */
    @Override
    public final boolean equals(Object other) {
        switch (mode) {
            case 0: {
                boolean matches = false;
                // The LambdaObserver test alone decides this, since every LambdaObserver is an
                // Observer. A null other fails both instanceof checks, so the method returns
                // false.
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
            case 1: {
                boolean matches = false;
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
            case 2: {
                boolean matches = false;
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
            case 3: {
                boolean matches = false;
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
            case 4: {
                boolean matches = false;
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
            default: {
                boolean matches = false;
                if (!(other instanceof Observer) || !(other instanceof LambdaObserver)) {
                    return false;
                }
                kotlin.jvm.functions.Function1 callback = this.callback;
                kotlin.jvm.functions.Function1 callback2 = ((LambdaObserver) other).getCallback();
                if (kotlin.jvm.internal.Intrinsics.areEqual(callback, callback2)) {
                    matches = true;
                }
                return matches;
            }
        }
    }

    /**
     * Uses the callback's hash alone, which keeps it consistent with equals. Callbacks without
     * their own equals fall back to identity hashing, so only the same callback instance matches.
     */
    @Override
    public final int hashCode() {
        switch (mode) {
            case 0: {
                return callback.hashCode();
            }
            case 1: {
                return callback.hashCode();
            }
            case 2:{
                return callback.hashCode();
            }
            case 3:{
                return callback.hashCode();
            }
            case 4: {
                return callback.hashCode();
            }
            default: {
                return callback.hashCode();
            }
        }
    }
}
