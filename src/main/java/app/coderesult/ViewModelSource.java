/*
 * Supplies one of the three things an activity exposes for building ViewModels: the default
 * factory, the ViewModelStore, or the default creation extras. The mode fixed at construction
 * picks which one. Each invoke call reads the value from the owner again, so it returns whatever
 * the owner holds at that moment.
 */
package app.coderesult;

import androidx.activity.ComponentActivity;

public final class ViewModelSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ComponentActivity owner;
    public ViewModelSource(ComponentActivity owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        // Modes 0 to 19 cycle by remainder of three: remainder 0 gives the factory, 1 the store
        // and 2 the extras. Example: mode 7 leaves 1, so invoke returns the ViewModelStore, and
        // mode 18 leaves 0, giving the factory. Mode 20 and above, and any negative mode, fall to
        // the default and return the extras.
        switch (mode) {
            case 0: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return owner.getViewModelStore();
            }
            case 2: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 3: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 4: {
                return owner.getViewModelStore();
            }
            case 5: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 6: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 7: {
                return owner.getViewModelStore();
            }
            case 8: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 9: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 10: {
                return owner.getViewModelStore();
            }
            case 11: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 12: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 13: {
                return owner.getViewModelStore();
            }
            case 14: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 15: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 16: {
                return owner.getViewModelStore();
            }
            case 17: {
                return owner.getDefaultViewModelCreationExtras();
            }
            case 18: {
                return owner.getDefaultViewModelProviderFactory();
            }
            case 19: {
                return owner.getViewModelStore();
            }
            default:{
                return owner.getDefaultViewModelCreationExtras();
            }
        }
    }
}
