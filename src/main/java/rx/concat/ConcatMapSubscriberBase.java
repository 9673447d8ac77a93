/*
 * Upstream half of the concat-map: it takes the source subscription and items, queues the items,
 * and records completion and errors, leaving all emission to the subclass drain. Its casts require
 * the instance to be a ConcatMapSingleSubscriber.
 */
package rx.concat;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ConcatMapSubscriberBase
extends AtomicInteger
implements FlowableSubscriber {

    private static final long serialVersionUID = -3214213361171757852L;
    // 1 = fail immediately, 2 = fail at the next item boundary, 3 = fail at the end
    public final int errorMode;
    public final AtomicThrowable errors;
    public final int prefetch;
    public Subscription subscription;
    public SimpleQueue queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public boolean outputFused;

    public ConcatMapSubscriberBase(int prefetch, int errorMode) {
        this.errorMode = errorMode;
        this.errors = new AtomicThrowable();
        this.prefetch = prefetch;
    }

    public abstract void drain();

    @Override
    public final void onSubscribe(Subscription s) {
        // validate refuses a second subscription and cancels the new one.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;

            if (s instanceof QueueSubscription) {
                QueueFuseable qs = (QueueSubscription) s;

                // In sync mode (1) the source itself is a finite queue, so done is set at once and
                // nothing is requested. In async mode (2) the source is used as the queue, but
                // prefetch items are still requested.
                int m = qs.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);

                if (m == 1) {
                    queue = qs;
                    outputFused = true;
                    done = true;
                    ((ConcatMapSingleSubscriber) this).actual.onSubscribe((ConcatMapSingleSubscriber) this);
                    drain();
                    return;
                } else if (m == 2) {
                    queue = qs;

                    ((ConcatMapSingleSubscriber) this).actual.onSubscribe((ConcatMapSingleSubscriber) this);

                    s.request(prefetch);

                    return;
                }
            }

            // The fallback queue holds at least prefetch items, matching the request below;
            // downstream gets the subscription first so it can request before anything arrives.
            queue = new SpscArrayQueue(prefetch);
            ((ConcatMapSingleSubscriber) this).actual.onSubscribe((ConcatMapSingleSubscriber) this);
            s.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        // A null is never queued and only triggers drain, which is how an async-fused source
        // signals new items. A failed offer means more items arrived than were requested, so the
        // source is cancelled and the overflow is reported like any other error.
        if (t != null && !queue.offer(t)) {
            subscription.cancel();
            onError(new QueueOverflowException("Queue overflow due to illegal concurrent onNext calls or a bug in an operator"));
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
        if (errors.tryAddThrowableOrReport(e)) {

            int m = errorMode;
            if (m == 1) {
                // Only mode 1 stops the running Single; setting done and calling drain then ends
                // the stream according to errorMode.
                DisposableHelper.dispose(((ConcatMapSingleSubscriber) this).inner);
            }
            done = true;
            drain();
        }
    }

}
