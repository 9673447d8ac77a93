/*
 * Supplies values that createViewModelLazy asks for, read from a ViewModelStoreOwner held in a
 * Lazy. The kind given at construction picks the result: a ViewModelStore, or creation extras
 * taken from the owner. Nothing is resolved until invoke runs, so the owner lazy is first read
 * when the view model itself is first needed. CreateXFragment uses kind 0 as its store producer
 * and kind 1 as its extras producer.
 */
package app.qrcode.create;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelLambda extends Lambda implements Function0 {

    /**
     * Kinds 0 to 8 have their own cases; any other value, negative ones too, goes to the default
     * case.
     */
    public final int kind;
    /**
     * Must yield a ViewModelStoreOwner; the casts in invoke throw ClassCastException otherwise.
     */
    public final Lazy lazyViewModel;

    public ViewModelLambda(Lazy lazyViewModel, int kind) {
        // Arity 0, as a Function0 producer takes no arguments.
        super(0);
        this.kind = kind;
        this.lazyViewModel = lazyViewModel;
    }

    // Even kinds return the owner's ViewModelStore, odd kinds its default creation extras.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue creates the owner on first use; later calls reuse it.
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                // Owners with no default factory get null here and fall back to
                // CreationExtras.Empty on the next line.
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            // Also handles kind 9 and any out-of-range kind, always returning creation extras, not
            // a store.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
