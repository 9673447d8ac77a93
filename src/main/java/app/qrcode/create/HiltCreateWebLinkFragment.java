/*
 * Supplies the Hilt plumbing for an abstract binding fragment. It creates one
 * FragmentComponentManager lazily under a lock and wraps the host context once in a
 * FragmentContextWrapper, which getContext returns. It clones the layout inflater around a wrapper
 * of its own and sends default view model creation through Hilt's fragment factory. Both onAttach
 * overloads build the wrapper and, guarded by the injected flag, fetch the generated component
 * once. The Activity overload also rejects a second attach to a different activity.
 */
package app.qrcode.create;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import rating.dialog.BaseBindingFragment;

/**
 * onAttach casts this to CreateWebLinkFragment, so attaching any other subclass throws
 * ClassCastException.
 */
public abstract class HiltCreateWebLinkFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in generatedComponent() hands a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final and assigned in the constructor, so every caller of generatedComponent locks the same
     * object.
     */
    public final Object componentManagerLock;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set to true before the component is fetched, so a later onAttach on this instance skips the
     * block even if that fetch or a cast threw.
     */
    public boolean injected;

    public HiltCreateWebLinkFragment() {
        super();
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so no wrapper is built around null. Once
        // disableGetContextFix is true, the existing wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays the delegate for view models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists. The second read inside the lock
        // stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The body runs only once, so disableGetContextFix reflects only the context present on that
        // first call.
        if (componentContext == null) {
            // super.getContext() is read directly because this class's getContext returns the
            // wrapper being built here.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach, so the base context captured by the wrapper is already set.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts check the component and fragment types.
            CreateWebLinkFragment_GeneratedInjector injector = (CreateWebLinkFragment_GeneratedInjector) generatedComponent();
            CreateWebLinkFragment fragment = (CreateWebLinkFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext =
                this.componentContext;
        // Throws IllegalStateException if a wrapper exists and resolves to an activity other than
        // the new one, because the wrapper is built once and would keep the old activity. A first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts check the component and fragment types.
            CreateWebLinkFragment_GeneratedInjector injector = (CreateWebLinkFragment_GeneratedInjector) generatedComponent();
            CreateWebLinkFragment fragment = (CreateWebLinkFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy bound to a wrapper for this fragment and leaves the
        // original inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
