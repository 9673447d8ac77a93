package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import rating.dialog.BaseBindingFragment;

/**
 * Same structure as BaseHiltFragment, but inject() casts to HistoryFragment. Only that fragment
 * can extend this base.
 */
public abstract class BaseHiltFragmentAlt<T extends a1.a_2> extends BaseBindingFragment<T> implements m6.b_2 {
    public dagger.hilt.android.internal.managers.j componentContextWrapper;
    public boolean useContextWrapper;

    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // The volatile field together with the lock gives lazy creation with exactly one manager,
        // even if threads race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    @Override
    public final void onAttach(Context loadedAppObject) {
        super.onAttach(loadedAppObject);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j contextWrapper = this.componentContextWrapper;
        // Reattaching to another activity is refused, because the wrapper built around the first
        // activity would go stale.
        com.bumptech.glide.c_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        this.inject();
    }

    public final void initContextWrapper() {
        // Created on the first attach only. The useContextWrapper flag is fixed at that moment.
        if (componentContextWrapper == null) {
            componentContextWrapper = new dagger.hilt.android.internal.managers.j(super.getContext(), this);
            useContextWrapper = o1.f_2.o(super.getContext());
        }
    }

    private void inject() {
        // Guarded because both onAttach overloads call this and injection must happen once.
        if (!injected) {
            injected = true;
            HistoryFragmentInjector interfaceClass = (HistoryFragmentInjector) a();
            HistoryFragment thisClass = (HistoryFragment) this;
            interfaceClass.getClass();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated through it the component
        // context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the wrapper flag was captured during an earlier
        // attach.
        if (super.getContext() == null && !useContextWrapper) {
            return null;
        }

        this.initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.j(this, super.getDefaultViewModelProviderFactory());
    }
}
