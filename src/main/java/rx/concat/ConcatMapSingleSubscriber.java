/*
 * Drives the concat-map. Source items wait in the base-class queue, and drain takes one at a time,
 * maps it to a SingleSource and subscribes the shared inner observer. The result is emitted
 * downstream once demand allows. At most one Single runs at a time, tracked by state, and only one
 * thread runs the loop, guarded by the inherited AtomicInteger counter. request and the callbacks
 * of both upstreams all lead into drain.
 */
package rx.concat;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ConcatMapSingleSubscriber
extends ConcatMapSubscriberBase
implements Subscription {

    public final Subscriber actual;
    public final Function mapper;
    public final ConcatInnerObserver inner;

    // 0 = idle, 1 = waiting for the inner result, 2 = inner result ready
    public volatile int state;

    /**
     * Result of the finished Single, kept until demand allows it to be emitted; cleared on
     * emission, on cancel and on error termination.
     */
    public Object item;

    public final AtomicLong requested;
    /**
     * Count of items emitted, touched only inside drain; a result is emitted only while this
     * differs from requested.
     */
    public long produced;

    public int consumed;

    private static final long serialVersionUID = -9140123220065488293L;

    public ConcatMapSingleSubscriber(Subscriber actual, Function mapper, int prefetch, int errorMode) {
        super(prefetch, errorMode);

        this.actual = actual;
        this.mapper = mapper;
        this.requested = new AtomicLong();
        this.inner = new ConcatInnerObserver(this);
    }

    @Override
    public final void drain() {
        // A call made while another drain is running only raises the counter, and the running loop
        // repeats until addAndGet brings the counter back to zero, so signals that arrive mid-loop
        // are not lost.
        if (getAndIncrement() != 0) {
            return;
        }

        final Subscriber actual = this.actual;
        final int m = errorMode;
        final SimpleQueue queue = this.queue;
        final AtomicThrowable errors = this.errors;
        final AtomicLong requested = this.requested;
        final int prefetch = this.prefetch;
        // Half of prefetch rounded up: prefetch 2 gives 2 - 1 = 1, so one more item is requested
        // after each one taken, and prefetch 5 gives 5 - 2 = 3.
        final int limit = prefetch - (prefetch >> 1);
        final boolean outputFused = this.outputFused;

        int missed = 1;

        for (;;) {

            if (cancelled) {
                queue.clear();
                item = null;
            } else {

                int s = state;

                // Mode 1 stops at any error, and mode 2 stops only when no Single is running or
                // waiting (state 0); mode 3 skips this check and ends at the done-and-empty check
                // below.
                if (errors.get() != null && (m == 1 || (m == 2 && s == 0))) {
                    queue.clear();
                    item = null;
                    errors.tryTerminateConsumer(actual);
                    return;
                }

                if (s == 0) {

                    boolean d = done;
                    Object t;

                    try {
                        t = queue.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        subscription.cancel();
                        errors.tryAddThrowableOrReport(ex);
                        errors.tryTerminateConsumer(actual);
                        return;
                    }

                    boolean empty = t == null;

                    // done is read before polling, so an empty poll after done means the source is
                    // truly exhausted; tryTerminateConsumer then sends onError if an error is
                    // held, otherwise onComplete.
                    if (d && empty) {
                        errors.tryTerminateConsumer(actual);
                        return;
                    }

                    if (!empty) {
                        // In sync fusion the queue already holds every item, so nothing more is
                        // requested.
                        if (!outputFused) {
                            if (++consumed == limit) {
                                consumed = 0;
                                subscription.request(limit);
                            }
                        }

                        SingleSource next;

                        try {
                            Object sv = mapper.apply(t);
                            Objects.requireNonNull(sv, "The mapper returned a null SingleSource");
                            next = (SingleSource) sv;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            subscription.cancel();
                            queue.clear();
                            errors.tryAddThrowableOrReport(ex);
                            errors.tryTerminateConsumer(actual);
                            return;
                        }

                        // state is set before subscribing because the Single may succeed
                        // synchronously; its drain call then only raises the counter, and this
                        // loop sees state 2 on the next pass.
                        state = 1;
                        next.subscribe(inner);
                    }
                } else if (s == 2) {
                    long p = produced;
                    // With no outstanding demand the result stays in item until request calls
                    // drain again.
                    if (p != requested.get()) {
                        Object v = item;
                        item = null;

                        actual.onNext(v);

                        produced = p + 1;

                        state = 0;
                        continue;
                    }
                }
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void request(long n) {
        BackpressureHelper.add(requested, n);
        drain();
    }

    @Override
    public final void cancel() {
        cancelled = true;
        subscription.cancel();
        DisposableHelper.dispose(inner);

        // Mark the error container terminated and report any error it still held.
        Throwable terminated = ExceptionHelper.TERMINATED;
        Throwable ex = (Throwable) errors.get();
        if (ex != terminated) {
            ex = (Throwable) errors.getAndSet(terminated);
        }
        if (ex != null && ex != terminated) {
            RxJavaPlugins.onError(ex);
        }

        // If no drain is running, the queue and item are cleared here, and the counter stays
        // raised so that every later drain returns at once. Otherwise the running loop sees
        // cancelled and clears them.
        if (getAndIncrement() == 0) {
            queue.clear();
            item = null;
        }
    }
}
