/*
 * Supplies the ViewModelProvider.Factory for the fragments' view model delegates. Each instance
 * keeps an integer id, the fragment, and the owner Lazy that the same fragment also hands to its
 * store providers. invoke() reads that Lazy and uses the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory and returns a non-null one; otherwise it falls
 * back to the fragment's own default factory. Every branch, cases 0 through 18 and the default,
 * runs this same logic, so the id selects a branch without changing the result for the same owner
 * and fragment. The contact screen passes 0 and the web-link screen passes 12.
 */
package app.qrcode.create;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model factory: the owner's default factory if it has one,
 * otherwise the fragment's own default factory.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke(); the fragments shown pass 0 and 12, and any value
     * outside 0 to 18 goes to the default branch.
     */
    public final int id;
    /**
     * Fallback source for the factory, asked only when the owner yields no factory.
     */
    public final Fragment fragment;
    /**
     * Must produce a ViewModelStoreOwner, because invoke casts its value; reading it computes the
     * owner on first use and returns that same owner afterwards.
     */
    public final Lazy ownerLazy;

    public DefaultFactoryProvider(Fragment fragment, Lazy ownerLazy, int id) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.id = id;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Called by the view model delegate when it needs a factory; every branch ends in a return, so
     * none falls through into the next and none returns null.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Reading the Lazy yields the shared owner; a value that is not a
                // ViewModelStoreOwner throws ClassCastException here.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                // Owners that do not implement the interface become null here, which sends them
                // straight to the fragment's factory.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    // A null factory from an owner that does implement the interface is handled
                    // like a missing interface and also falls through.
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Fallback branch; for example, an owner that is a plain ViewModelStoreOwner
                // without a default factory ends up using the fragment's factory.
                ViewModelProvider.Factory fragmentFactory = this.fragment.getDefaultViewModelProviderFactory();
                // Throws if the fragment returns null, with a message naming
                // defaultViewModelProviderFactory, so invoke never hands null to the view model
                // delegate.
                Intrinsics.checkNotNullExpressionValue(fragmentFactory, "defaultViewModelProviderFactory");
                return fragmentFactory;
            // Same steps as case 0, owner factory first and fragment factory second.
            case 1:
                // The same ownerLazy is read again here, returning the owner already computed if
                // any earlier read happened.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory2 != null) {
                        return defaultViewModelProviderFactory2;
                    }
                }
                ViewModelProvider.Factory fragmentFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory2, "defaultViewModelProviderFactory");
                return fragmentFactory2;
            // Case 2 repeats case 0 line for line; the result depends only on the owner and the
            // fragment, not on the id.
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                ViewModelProvider.Factory fragmentFactory3 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory3, "defaultViewModelProviderFactory");
                return fragmentFactory3;
            // Id 3 uses the same two-step choice; changing the fallback in this branch alone would
            // make id 3 behave unlike every other id.
            case 3:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                if (hasDefaultViewModelProviderFactory4 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory4 != null) {
                        return defaultViewModelProviderFactory4;
                    }
                }
                ViewModelProvider.Factory fragmentFactory4 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory4, "defaultViewModelProviderFactory");
                return fragmentFactory4;
            // For id 4 the result is the owner's factory when present and non-null, otherwise the
            // fragment's, and never null.
            case 4:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                if (hasDefaultViewModelProviderFactory5 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory5 = hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory5 != null) {
                        return defaultViewModelProviderFactory5;
                    }
                }
                ViewModelProvider.Factory fragmentFactory5 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory5, "defaultViewModelProviderFactory");
                return fragmentFactory5;
            // Id 5 runs a copy of case 0; the numbered local names are needed because all case
            // branches share one scope inside the switch block, so reused names would clash.
            case 5:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                if (hasDefaultViewModelProviderFactory6 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory6 = hasDefaultViewModelProviderFactory6.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory6 != null) {
                        return defaultViewModelProviderFactory6;
                    }
                }
                ViewModelProvider.Factory fragmentFactory6 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory6, "defaultViewModelProviderFactory");
                return fragmentFactory6;
            // Id 6 uses the same check; an owner that implements the interface but returns null
            // still falls back to the fragment.
            case 6:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                if (hasDefaultViewModelProviderFactory7 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory7 = hasDefaultViewModelProviderFactory7.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory7 != null) {
                        return defaultViewModelProviderFactory7;
                    }
                }
                ViewModelProvider.Factory fragmentFactory7 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory7, "defaultViewModelProviderFactory");
                return fragmentFactory7;
            // Id 7 repeats the lookup, and the null check on the fragment factory at its end
            // throws rather than return null.
            case 7:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                if (hasDefaultViewModelProviderFactory8 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory8 = hasDefaultViewModelProviderFactory8.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory8 != null) {
                        return defaultViewModelProviderFactory8;
                    }
                }
                ViewModelProvider.Factory fragmentFactory8 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory8, "defaultViewModelProviderFactory");
                return fragmentFactory8;
            // Id 8 behaves as case 0 and ends in a return like every branch, so control never
            // reaches case 9 from here.
            case 8:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory9 = viewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner9 : null;
                if (hasDefaultViewModelProviderFactory9 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory9 = hasDefaultViewModelProviderFactory9.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory9 != null) {
                        return defaultViewModelProviderFactory9;
                    }
                }
                ViewModelProvider.Factory fragmentFactory9 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory9, "defaultViewModelProviderFactory");
                return fragmentFactory9;
            // Id 9 has identical logic and reads the same ownerLazy field as every other branch.
            case 9:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory10 = viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner10 : null;
                if (hasDefaultViewModelProviderFactory10 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory10 = hasDefaultViewModelProviderFactory10.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory10 != null) {
                        return defaultViewModelProviderFactory10;
                    }
                }
                ViewModelProvider.Factory fragmentFactory10 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory10, "defaultViewModelProviderFactory");
                return fragmentFactory10;
            // Id 10 mirrors case 0; the instanceof test yields null for owners without a default
            // factory and sends them to the fragment.
            case 10:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory11 = viewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner11 : null;
                if (hasDefaultViewModelProviderFactory11 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory11 = hasDefaultViewModelProviderFactory11.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory11 != null) {
                        return defaultViewModelProviderFactory11;
                    }
                }
                ViewModelProvider.Factory fragmentFactory11 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory11, "defaultViewModelProviderFactory");
                return fragmentFactory11;
            // Id 11 follows the same two-source order, owner first.
            case 11:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory12 = viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner12 : null;
                if (hasDefaultViewModelProviderFactory12 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory12 = hasDefaultViewModelProviderFactory12.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory12 != null) {
                        return defaultViewModelProviderFactory12;
                    }
                }
                ViewModelProvider.Factory fragmentFactory12 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory12, "defaultViewModelProviderFactory");
                return fragmentFactory12;
            // The web-link screen constructs this provider with 12, so its factory comes from this
            // branch; if its owner implements HasDefaultViewModelProviderFactory and returns a
            // factory, that factory is returned and the fragment's is never asked for.
            case 12:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory13 = viewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner13 : null;
                if (hasDefaultViewModelProviderFactory13 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory13 = hasDefaultViewModelProviderFactory13.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory13 != null) {
                        return defaultViewModelProviderFactory13;
                    }
                }
                ViewModelProvider.Factory fragmentFactory13 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory13, "defaultViewModelProviderFactory");
                return fragmentFactory13;
            // Id 13 gives the same result as case 12 for the same owner and fragment.
            case 13:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory14 = viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner14 : null;
                if (hasDefaultViewModelProviderFactory14 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory14 = hasDefaultViewModelProviderFactory14.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory14 != null) {
                        return defaultViewModelProviderFactory14;
                    }
                }
                ViewModelProvider.Factory fragmentFactory14 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory14, "defaultViewModelProviderFactory");
                return fragmentFactory14;
            // Id 14 repeats the owner-then-fragment choice unchanged.
            case 14:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory15 = viewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner15 : null;
                if (hasDefaultViewModelProviderFactory15 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory15 = hasDefaultViewModelProviderFactory15.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory15 != null) {
                        return defaultViewModelProviderFactory15;
                    }
                }
                ViewModelProvider.Factory fragmentFactory15 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory15, "defaultViewModelProviderFactory");
                return fragmentFactory15;
            // Id 15, like each branch, assumes the Lazy yields a ViewModelStoreOwner when it casts
            // the value.
            case 15:
                ViewModelStoreOwner viewModelStoreOwner16 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory16 = viewModelStoreOwner16 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner16 : null;
                if (hasDefaultViewModelProviderFactory16 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory16 = hasDefaultViewModelProviderFactory16.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory16 != null) {
                        return defaultViewModelProviderFactory16;
                    }
                }
                ViewModelProvider.Factory fragmentFactory16 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory16, "defaultViewModelProviderFactory");
                return fragmentFactory16;
            // Id 16 matches case 0 step for step.
            case 16:
                ViewModelStoreOwner viewModelStoreOwner17 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory17 = viewModelStoreOwner17 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner17 : null;
                if (hasDefaultViewModelProviderFactory17 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory17 = hasDefaultViewModelProviderFactory17.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory17 != null) {
                        return defaultViewModelProviderFactory17;
                    }
                }
                ViewModelProvider.Factory fragmentFactory17 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory17, "defaultViewModelProviderFactory");
                return fragmentFactory17;
            // Id 17 falls back to the fragment's factory only when the owner offers none.
            case 17:
                ViewModelStoreOwner viewModelStoreOwner18 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory18 = viewModelStoreOwner18 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner18 : null;
                if (hasDefaultViewModelProviderFactory18 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory18 = hasDefaultViewModelProviderFactory18.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory18 != null) {
                        return defaultViewModelProviderFactory18;
                    }
                }
                ViewModelProvider.Factory fragmentFactory18 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory18, "defaultViewModelProviderFactory");
                return fragmentFactory18;
            // Id 18 is the last listed case; ids above it or below 0 go to the default branch.
            case 18:
                ViewModelStoreOwner viewModelStoreOwner19 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory19 = viewModelStoreOwner19 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner19 : null;
                if (hasDefaultViewModelProviderFactory19 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory19 = hasDefaultViewModelProviderFactory19.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory19 != null) {
                        return defaultViewModelProviderFactory19;
                    }
                }
                ViewModelProvider.Factory fragmentFactory19 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory19, "defaultViewModelProviderFactory");
                return fragmentFactory19;
            // Catches every id not listed, for example 19 or -1, and still runs the case 0 logic,
            // so an unlisted id does not fail here.
            default:
                ViewModelStoreOwner viewModelStoreOwner20 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory20 = viewModelStoreOwner20 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner20 : null;
                if (hasDefaultViewModelProviderFactory20 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory20 = hasDefaultViewModelProviderFactory20.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory20 != null) {
                        return defaultViewModelProviderFactory20;
                    }
                }
                // The same non-null guard as in the other branches closes the default path.
                ViewModelProvider.Factory fragmentFactory20 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(fragmentFactory20, "defaultViewModelProviderFactory");
                return fragmentFactory20;
        }
    }
}
