/*
 * Adapts a Function that returns a Boolean to a java.util.function.Predicate, and both kinds unbox
 * the result the same way. A non-Boolean result throws ClassCastException, and a null result
 * throws NullPointerException.
 */
package app.history;

import app.function.Function;

import java.util.function.Predicate;

public final class HistoryPredicate implements Predicate {
    public final int kind;
    public final Function function;

    public HistoryPredicate(int kind, Function function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Function function = this.function;
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) function.invoke(obj);
                return bool.booleanValue();
            }
            default: {
                Boolean bool = (Boolean) function.invoke(obj);
                return bool.booleanValue();
            }
        }
    }
}
