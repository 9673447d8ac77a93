package app.qrcode.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import m6.b_2;
import rating.dialog.BaseBindingFragment;

/**
 * Hilt base: one component holder and one context wrapper, each built lazily and kept for the
 * fragment's life.
 */
public abstract class BaseHiltFragment<T extends a1.a_2> extends BaseBindingFragment<T> implements b_2 {

    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentHolder;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads so the injection block runs once per instance.
     */
    public boolean injected;
    public boolean needsContextFix;

    public dagger.hilt.android.internal.managers.j componentManager;

    public BaseHiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            this.injected = true;
            // the component has nothing to inject; only its presence is checked
            FragmentComponent component = (FragmentComponent) a();
            CreateYoutubeFragment fragment = (CreateYoutubeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j contextWrapper = this.componentManager;
        // Passes only when no wrapper exists yet or g_2.c of it is this activity; the message
        // names the rejected case, reattaching with another Context.
        com.bumptech.glide.c_2.d(
                contextWrapper == null || dagger.hilt.android.internal.managers.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            this.injected = true;
            // the component has nothing to inject; only its presence is checked
            FragmentComponent component = (FragmentComponent) a();
            CreateYoutubeFragment fragment = (CreateYoutubeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object a() {
        // Rechecked under the lock so two racing threads never build two holders.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponentHolder.a();
    }

    @Override
    public final Context getContext() {
        // Null while detached unless needsContextFix was recorded; otherwise the wrapper, never
        // the raw context.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.j(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * needsContextFix is taken from the context present at the first call only.
     */
    public final void injectIfNeeded() {
        if (componentManager == null) {
            componentManager =
                    new dagger.hilt.android.internal.managers.j(super.getContext(), this);
            needsContextFix = o1.f_2.o(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapper as their context.
        return layoutInflater.cloneInContext(
                new dagger.hilt.android.internal.managers.j(layoutInflater, this));
    }
}
