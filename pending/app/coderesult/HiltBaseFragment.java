package app.coderesult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.j;
import rating.dialog.BaseBindingFragment;

/**
 * Base for fragments that get their Hilt component through a wrapped context. onAttach casts this
 * to CodeGenerationFragment, so any other subclass throws ClassCastException on attach.
 */
public abstract class HiltBaseFragment<T extends a1.a_2> extends BaseBindingFragment<T> implements m6.b_2 {
    public boolean checkedForInjection;
    public j componentManager;
    public boolean injectedOnAttach = false;
    public volatile g_2 generatedComponentManager;
    public final Object lock = new Object();

    @Override
    public final Object a() {
        // This is double-checked locking on a volatile field, so only one g_2 is created even if
        // several threads call a() first.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }
        return this.generatedComponentManager.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach when no injection check has run yet, rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.checkedForInjection) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final d0_2 getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag limits injection to one run, since both onAttach overloads can run for the same
        // attach.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            CodeGenerationFragment_GeneratedInjector injector = (CodeGenerationFragment_GeneratedInjector) a();
            CodeGenerationFragment fragment = (CodeGenerationFragment) this;
            // nothing is injected into this fragment; only the component is checked for null
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameContext;
        super.onAttach(activity);
        j contextWrapper = this.componentManager;
        // sameContext is false only when a wrapper already exists for a different activity. The
        // wrapper is never replaced, so it would keep the old activity.
        if (contextWrapper != null && g_2.c(contextWrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        com.bumptech.glide.c_2.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            CodeGenerationFragment_GeneratedInjector injector = (CodeGenerationFragment_GeneratedInjector) a();
            CodeGenerationFragment fragment = (CodeGenerationFragment) this;
            // nothing is injected into this fragment; only the component is checked for null
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper is created once. Later calls keep it even if super.getContext() has changed.
        if (this.componentManager == null) {
            this.componentManager = new j(super.getContext(), this);
            this.checkedForInjection = o1.f_2.o(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper so that views inflated by this fragment see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(new j(onGetLayoutInflater, this));
    }
}
