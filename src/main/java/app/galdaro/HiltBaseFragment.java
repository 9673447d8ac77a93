/*
 * Base for Hilt-injected fragments with a view binding. On attach it wraps the fragment's context
 * in a Hilt context wrapper and injects fields once. It builds the fragment component on demand
 * and caches it. getContext, the layout inflater and the default view model factory are all routed
 * through Hilt, so views and view models created by the fragment see the wrapped context.
 * componentContext, componentManager and injected are the shared state that keeps each step to a
 * single run.
 */
package app.galdaro;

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

import app.di.FragmentComponentImpl;

import rating.dialog.BaseBindingFragment;

import app.prefs.PreferenceHelper;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once in initializeComponentContext and then kept; onAttach(Activity) checks later
     * attaches against the activity found inside it.
     */
    public ContextWrapper componentContext;
    /**
     * Read at first initialization; when true, getContext returns the wrapper even while the
     * fragment has no context of its own.
     */
    public boolean disableGetContextFix;
    /**
     * volatile is required for the double-checked creation in generatedComponent(). Without it, another thread
     * could see a partly built component.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Both attach overloads can run for one fragment, so initializeComponentContext and inject do
     * their work only the first time.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentContext is still null, so the check passes. Later attaches
        // must come from the same activity, because the wrapper is kept.
        ContextWrapper context = componentContext;
        boolean sameActivity;
        if (context != null) {
            sameActivity = FragmentComponentManager.findActivity(context) == activity;
        } else {
            sameActivity = true;
        }

        // Fails with this message when sameActivity is false, so a fragment attached to a
        // different activity is rejected instead of keeping a wrapper around the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; only the first caller inside the
        // lock creates it.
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
        // While the fragment has no context of its own, as before attach, this returns null unless
        // the fix is disabled, in which case the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Guarded by the null check, so the wrapper and the flag are set once even though
            // onAttach and getContext both call this.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads end up calling this, so the flag makes sure the fields are set once.
     * The cast works only when the subclass is GaldaRoFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            GaldaRoFragmentInjector injectable = (GaldaRoFragmentInjector) this.generatedComponent();
            ((GaldaRoFragment) this).preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injectable).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated through
        // getLayoutInflater, as in createBinding, get that wrapper as their context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}
