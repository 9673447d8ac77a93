/*
 * One Function0 class serves many lambdas: the int id picks which value invoke returns.
 */
package app.qrcode.create;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producers of a fragment's view-model lazy. Ids 0 to 18 give the fragment itself (the owner of
 * viewModels()); ids 19 to 24 serve activityViewModels() in threes: the activity's store, its
 * default creation extras, then its default factory.
 */
public final class FragmentOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int id;

    public FragmentOwnerLambda(Fragment fragment, int id) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Every id outside 19 to 24, negatives included, falls through to default and returns the
        // fragment.
        switch (this.id) {
            case 19:
            case 22:
                // requireActivity throws IllegalStateException if any of these producers is
                // invoked before the fragment is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 20:
            case 23:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 21:
            case 24:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
