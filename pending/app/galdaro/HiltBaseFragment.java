package app.galdaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.j;

import di.FragmentComponentImpl;

import rating.dialog.BaseBindingFragment;

import data.PreferenceHelper;

public abstract class HiltBaseFragment<T extends a1.a_2> extends BaseBindingFragment<T> implements m6.b_2 {
    public j componentManager;
    public boolean contextInitialized;
    /**
     * volatile is required for the double-checked creation in a(). Without it, another thread
     * could see a partly built component.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentManager is still null, so the check passes. Later attaches
        // must come from the same activity, because the wrapper is kept.
        j context = componentManager;
        boolean sameActivity;
        if (context != null) {
            sameActivity = dagger.hilt.android.internal.managers.g_2.c(context) == activity;
        } else {
            sameActivity = true;
        }

        com.bumptech.glide.c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object a() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponent.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach. Afterwards it hands out the wrapping context rather
        // than the base one.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentManager == null) {
            componentManager = new j(super.getContext(), this);
            contextInitialized = o1.f_2.o(super.getContext());
        }
    }

    /**
     * Both onAttach overloads end up calling this, so the flag makes sure the fields are set once.
     * The cast works only when the subclass is GaldaRoFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            GaldaRoFragmentInjector injectable = (GaldaRoFragmentInjector) this.a();
            ((GaldaRoFragment) this).preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injectable).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the wrapping context, not the base one.
        return base.cloneInContext(new j(base, this));
    }
}
