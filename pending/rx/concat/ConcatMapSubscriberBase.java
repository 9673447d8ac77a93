package rx.concat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inherited integer is the drain counter that the subclass's drain() increments and
 * decrements.
 */
public abstract class ConcatMapSubscriberBase
extends AtomicInteger
implements p6.b_2 {

    private static final long serialVersionUID = -3214213361171757852L;
    // 1 = fail immediately, 2 = fail at the next item boundary, 3 = fail at the end
    public final int errorMode;
    public final D6.a_2 errors;
    public final int prefetch;
    public i8.b_2 subscription;
    public E6.d_2 queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public boolean outputFused;

    public ConcatMapSubscriberBase(int prefetch, int errorMode) {
        this.errorMode = errorMode;
        this.errors = new D6.a_2();
        this.prefetch = prefetch;
    }

    public abstract void drain();

    @Override
    public final void c(i8.b_2 s) {
        if (C6.d_2.e(this.subscription, s)) {
            this.subscription = s;

            if (s instanceof E6.c_2) {
                E6.b_2 qs = (E6.c_2) s;

                int m = qs.d();

                // In mode 1 the queue already holds every item, so done is set up front and no
                // request is made. In mode 2 items still arrive through the queue and prefetch is
                // requested.
                if (m == 1) {
                    // The queue is assigned before actual.c(...) because downstream may request
                    // during that call, and request() runs drain(), which reads the queue.
                    queue = qs;
                    outputFused = true;
                    done = true;
                    ((ConcatMapSingleSubscriber) this).actual.c((ConcatMapSingleSubscriber) this);
                    drain();
                    return;
                } else if (m == 2) {
                    queue = qs;

                    ((ConcatMapSingleSubscriber) this).actual.c((ConcatMapSingleSubscriber) this);

                    s.b(prefetch);

                    return;
                }
            }

            queue = new E6.e_2(prefetch);
            ((ConcatMapSingleSubscriber) this).actual.c((ConcatMapSingleSubscriber) this);
            s.b(prefetch);
        }
    }

    @Override
    public final void g(Object t) {
        // A null t skips the enqueue and only drains. A failed enqueue stops upstream and ends
        // with an error.
        if (t != null && !queue.a(t)) {
            subscription.cancel();
            onError(new r6.f_2("Queue overflow due to illegal concurrent onNext calls or a bug in an operator"));
            return;
        }
        drain();
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        if (errors.a(e)) {

            int m = errorMode;
            // Mode 1 also disposes the running inner; other modes let it finish. done is set so
            // drain can terminate.
            if (m == 1) {
                t6.a_2.a(((ConcatMapSingleSubscriber) this).inner);
            }
            done = true;
            drain();
        }
    }

}
