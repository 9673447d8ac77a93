/*
 * Hilt plumbing for CreateYoutubeFragment. Attaching creates the context wrapper, then casts the
 * generated component to FragmentComponent and this object to CreateYoutubeFragment, throwing
 * ClassCastException if either does not fit. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory send the context and view-model creation through Hilt.
 */
package app.qrcode.create;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import rating.dialog.BaseBindingFragment;

/**
 * Hilt base: one component holder and one context wrapper, each built lazily and kept for the
 * fragment's life.
 */
public abstract class HiltCreateYoutubeFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {

    /**
     * Volatile, so a manager published by one thread is seen fully built by another during the
     * double-checked read.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only by generatedComponent; final so every thread locks the same object.
     */
    public final Object componentManagerLock;
    /**
     * Shared by both onAttach overloads so the injection block runs once per instance.
     */
    public boolean injected;
    /**
     * Read by getContext to decide whether to return the wrapper while detached.
     */
    public boolean disableGetContextFix;

    /**
     * Wrapper around the first attached context; after creation, every getContext call returns
     * this same object.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public HiltCreateYoutubeFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first, so super.getContext() is non-null when initializeComponentContext
        // builds the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            this.injected = true;
            // the component has nothing to inject; only its presence is checked
            FragmentComponent component = (FragmentComponent) generatedComponent();
            CreateYoutubeFragment fragment = (CreateYoutubeFragment) this;
            // getClass() throws NullPointerException if generatedComponent returned null.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base class records the activity before the wrapper is compared against it.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes only when no wrapper exists yet or findActivity of it is this activity; the message
        // names the rejected case, reattaching with another Context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Same one-time initialization and casts as the Context overload; whichever overload runs
        // first does them.
        initializeComponentContext();
        if (!injected) {
            this.injected = true;
            // the component has nothing to inject; only its presence is checked
            FragmentComponent component = (FragmentComponent) generatedComponent();
            CreateYoutubeFragment fragment = (CreateYoutubeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Rechecked under the lock so two racing threads never build two holders.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The manager keeps a reference to this fragment and builds the component from
                    // it when asked.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached unless disableGetContextFix was recorded; otherwise the wrapper, never
        // the raw context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * disableGetContextFix is taken from the context present at the first call only.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built from super.getContext(), which skips the override above; the override would
            // otherwise call back here.
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater is returned in place of the original, which is left unchanged.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapper as their context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
