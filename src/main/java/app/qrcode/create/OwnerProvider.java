/*
 * A no-argument function that calls the wrapped producer and returns its result cast to
 * ViewModelStoreOwner. The id is stored, but invoke never reads it.
 */
package app.qrcode.create;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Body of the owner lazy of viewModels(): runs the owner producer and returns its owner. Every id
 * does the same.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final int id;

    public OwnerProvider(Function0 ownerProducer, int id) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns anything other than a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
