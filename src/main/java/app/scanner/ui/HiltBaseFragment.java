/*
 * Gives a view-binding fragment its own Hilt component, built lazily on first use, and routes the
 * fragment's context, layout inflater and default view-model factory through that component. Each
 * onAttach variant lets the superclass attach, then wraps the parent context, then runs a one-time
 * injection that fills ScanQrCodeFragment's preferenceHelper from the singleton component's
 * provider. The wrapped context and the component manager are kept for the fragment's lifetime and
 * reused on later calls.
 */
package app.scanner.ui;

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
import dagger.hilt.internal.Preconditions;

import rating.dialog.BaseBindingFragment;
import app.di.FragmentComponentImpl;
import app.prefs.PreferenceHelper;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set only while null, so a later attach keeps using the wrapper made on the first one.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The injected flag turns repeat calls from either onAttach overload into no-ops, and
     * generatedComponent builds the component on demand if this is its first use.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ScanQrCodeFragmentInjector injector = (ScanQrCodeFragmentInjector) generatedComponent();
            ((ScanQrCodeFragment) this).preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper was built on; a
        // different activity fails this check with an IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
    public final Context getContext() {
        // While detached this returns null, unless disableGetContextFix was set; then it keeps
        // returning the wrapper built at attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component-backed wrapper means views inflated for this
        // fragment get the Hilt context rather than the bare parent one.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }
}
