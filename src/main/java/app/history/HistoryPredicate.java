package app.history;

import app.function.Function;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.util.function.Predicate;

/**
 * Adapts a Function to a Predicate, and both kinds behave the same. The function must return a
 * Boolean: a null result fails on unboxing, and any other type fails on the cast.
 */
public final class HistoryPredicate implements Predicate {
    public final int kind;
    public final Function function;

    public HistoryPredicate(int i, Function function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Function function = this.function;
        switch (this.kind) {
            case 0: {
                int tabIndex = HistoryActivity.defaultTabIndex;
                Boolean bool = (Boolean) function.invoke(obj);
                return bool.booleanValue();
            }
            default: {
                int tabIndex = HistoryActivity.defaultTabIndex;
                Boolean bool = (Boolean) function.invoke(obj);
                return bool.booleanValue();
            }
        }
    }
}
