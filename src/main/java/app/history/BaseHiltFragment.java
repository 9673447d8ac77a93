/*
 * Adds Dagger Hilt injection to a view-binding fragment. Either onAttach overload builds the
 * component context wrapper once and then runs the one-time inject step, which gets the lazily
 * created component from a FragmentComponentManager. After that, getContext, the layout inflater
 * and the default ViewModel factory all go through that manager, so views and ViewModels see the
 * component context. The fields keep the first attach's setup, and later attaches reuse it.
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

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test, together with the volatile field, stops two racing threads from each
        // creating one.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a re-attach, the activity behind the existing wrapper must be the one now passed in,
        // or checkState throws. On the first attach componentContext is still null, so the check
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        this.inject();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once. Later attaches reuse it and the disableGetContextFix value
        // captured here.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the component lookup, so any later attach, through either overload, skips
            // injection.
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // GeneratedHistoryFragmentInjector and this instance is a GeneratedHistoryFragment.
            GeneratedHistoryFragmentInjector interfaceClass = (GeneratedHistoryFragmentInjector) generatedComponent();
            GeneratedHistoryFragment thisClass = (GeneratedHistoryFragment) this;
            interfaceClass.getClass();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, super.getContext() is null and null is returned. The
        // exception is when disableGetContextFix was captured as true; then the wrapper kept from
        // the first attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        this.initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
