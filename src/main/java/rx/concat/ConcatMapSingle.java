/*
 * Flowable that maps each source item to a SingleSource and emits the Single results one at a time
 * in source order, with two source items prefetched and error mode 1.
 */
package rx.concat;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Subscriber;

public final class ConcatMapSingle
extends Flowable {

    public final Flowable source;

    public final Function mapper;

    public final int prefetch;

    public ConcatMapSingle(Flowable source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = 2;
    }

    @Override
    public final void subscribeActual(Subscriber s) {
        source.subscribe(new ConcatMapSingleSubscriber(s, mapper, prefetch, 1));
    }
}
