package app.qrcode.create;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies either the ViewModelStore or the default creation extras of a lazily resolved owner,
 * chosen by kind.
 */
public final class ViewModelLambda extends a7.j implements Z6.a_2 {

    public final int kind;
    public final L6.d_2 lazyViewModel;

    public ViewModelLambda(L6.d_2 lazyViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.lazyViewModel = lazyViewModel;
    }

    // Even kinds return the owner's ViewModelStore, odd kinds its default creation extras.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The owner is resolved on each call, not at construction, so it need not exist
                // when this supplier is built.
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                // An owner without a default factory falls back to the fixed extras object rather
                // than null.
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : u0.a_2.b;
            }
            case 2:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : u0.a_2.b;
            }
            case 4:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : u0.a_2.b;
            }
            case 6:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : u0.a_2.b;
            }
            case 8:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            // Any kind outside 0..8 lands here. So an even kind such as 10, or a negative kind,
            // returns extras, not the store.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyViewModel.getValue();
                HasDefaultViewModelProviderFactory extendedOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extendedOwner != null ? extendedOwner.getDefaultViewModelCreationExtras() : u0.a_2.b;
            }
        }
    }
}
