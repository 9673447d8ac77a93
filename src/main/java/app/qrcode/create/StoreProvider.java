/*
 * Produces the store or the creation extras that viewModels() needs, both from the same owner
 * Lazy, so the owner is resolved once and shared. The parity of id picks the result: 0 or 2 return
 * the ViewModelStore, 1 or 3 the extras.
 */
package app.qrcode.create;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store and extras producers of viewModels(), read from a lazily resolved owner: an even id gives
 * the owner's ViewModelStore, an odd id its default creation extras (or the empty extras).
 */
public final class StoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;
    public final int id;

    public StoreProvider(Lazy ownerLazy, int id) {
        super(0);
        this.ownerLazy = ownerLazy;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        if (this.id % 2 == 0) {
            return owner.getViewModelStore();
        }
        // Owners without a default factory fall back to the empty extras, so view-model creation
        // always gets a non-null value.
        return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
