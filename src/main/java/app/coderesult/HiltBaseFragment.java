/*
 * Gives fragments a lazily created FragmentComponentManager and a context wrapper built from it,
 * so getContext and the layout inflater carry the component, and the default ViewModel factory
 * goes through Hilt. The wrapper is built on the first attach and then reused. Injection is
 * guarded by the injected flag so it runs once per instance, and the Activity overload of onAttach
 * checks that a later attach comes from the same activity.
 */
package app.coderesult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import rating.dialog.BaseBindingFragment;

/**
 * Base for fragments that get their Hilt component through a wrapped context. onAttach casts this
 * to BarcodeFragment, its only subclass.
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
     * keeps returning the wrapper even after the fragment's own context has become null.
     */
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on a volatile field, so only one FragmentComponentManager is created even if
        // several threads call generatedComponent() first.
        if (this.componentManager == null) {
            // Double-checked under componentManagerLock, so concurrent first callers share one
            // manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix enabled, a fragment whose own context is null reports null, as a plain
        // Fragment does; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            CodeGenerationFragment_GeneratedInjector injector = (CodeGenerationFragment_GeneratedInjector) generatedComponent();
            BarcodeFragment fragment = (BarcodeFragment) this;
            // nothing is injected into this fragment; only the component is checked for null
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameContext;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes on the first attach, when there is no wrapper yet, and on a later
        // attach to the same activity. A different activity makes checkState fail with the message
        // below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            CodeGenerationFragment_GeneratedInjector injector = (CodeGenerationFragment_GeneratedInjector) generatedComponent();
            BarcodeFragment fragment = (BarcodeFragment) this;
            // nothing is injected into this fragment; only the component is checked for null
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Built only once, so the wrapper and the flag read with it stay tied to the context of
        // the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around the original inflater, so views inflated
        // for this fragment see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
