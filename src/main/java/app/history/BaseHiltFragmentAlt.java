/*
 * Gives a view-binding fragment the same Hilt setup as BaseHiltFragment: attaching builds the
 * component context wrapper once and injects once, and getContext, the layout inflater and the
 * default ViewModel factory go through a FragmentComponentManager. The one difference is inject,
 * which casts the component to HistoryFragmentInjector and this instance to HistoryFragment.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import rating.dialog.BaseBindingFragment;

public abstract class BaseHiltFragmentAlt<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Volatile so that a manager built under componentManagerLock in generatedComponent is seen
     * fully built by other threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context loadedAppObject) {
        super.onAttach(loadedAppObject);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity throws here. With no wrapper yet, as on the
        // first attach, the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        this.inject();
    }

    public final void initializeComponentContext() {
        // Created on the first attach only. The disableGetContextFix flag is fixed at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // HistoryFragmentInjector and this fragment is a HistoryFragment.
            HistoryFragmentInjector interfaceClass = (HistoryFragmentInjector) generatedComponent();
            HistoryFragment thisClass = (HistoryFragment) this;
            interfaceClass.getClass();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the parent inflater with this fragment's component, so views
        // inflated through it are created in the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, unless the flag captured at the first attach disables
        // the fix; in that case the existing wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        this.initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, so ViewModels requested without an
        // explicit factory are built through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
