/*
 * Observer for the Single that a ConcatMapSingleSubscriber is currently running. It holds that
 * Single's Disposable so the parent can dispose it, and it hands the outcome back through the
 * parent's item, state and drain.
 */
package rx.concat;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatInnerObserver
extends AtomicReference
implements SingleObserver {

    private static final long serialVersionUID = -3051469169682093892L;
    public final ConcatMapSingleSubscriber parent;

    public ConcatInnerObserver(ConcatMapSingleSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
    }

    @Override
    public final void onSuccess(Object value) {
        ConcatMapSingleSubscriber p = parent;
        // item is written before the volatile state store, so a drain that reads state 2 also sees
        // the value.
        p.item = value;
        p.state = 2;
        p.drain();
    }

    @Override
    public final void onError(Throwable e) {
        ConcatMapSingleSubscriber p = parent;
        if (p.errors.tryAddThrowableOrReport(e)) {

            // Unless the mode is end-only (3), the source is cancelled at once; state 0 lets drain
            // either terminate or, in mode 3, move on to the next queued item.
            if (p.errorMode != 3) {
                p.subscription.cancel();
            }
            p.state = 0;
            p.drain();
        }
    }
}
