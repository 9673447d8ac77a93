/*
 * Supplies the Hilt component setup for create-form fragments that get their view bindings from
 * BaseBindingFragment. On the first attach it wraps the host context once in componentContext and
 * builds the FragmentComponentManager. getContext, the layout inflater and generatedComponent all
 * share those two objects. getContext hands out the wrapped context, and the inflater is cloned
 * onto a wrapper so that views inflated by the fragment resolve through this component. The
 * default view-model factory goes through DefaultViewModelFactories, with the fragment's own
 * factory as the delegate.
 */
package app.qrcode.create;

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

/** The Hilt base of the create-form fragments that have nothing injected (Hilt_X written by hand). */
public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept after that, so a later attach reuses it; that is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private ContextWrapper componentContext;
    /**
     * Read at the same moment componentContext is created. When true, getContext returns the
     * wrapper even while super.getContext() is null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity would keep a wrapper over the old one,
        // so that case fails here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call these two methods. After the first call, neither builds
        // anything new, so running both for one attach creates nothing twice.
        initializeComponentContext();
        generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Must run after super.onAttach, because it wraps super.getContext(), which is null
            // before the fragment is attached.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is not attached and the fix is on, this returns null rather than a
        // wrapper over a context that is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper over the inflater, so views inflated through it see this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the second
        // check stops two threads from each building one.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, with the fragment's default
        // factory passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
