/*
 * Hilt-enabled base dialog fragment that lazily builds its generated component, wraps the fragment
 * context so that injection and inflation see Hilt bindings, and injects a PreferenceHelper once.
 * On attach, initializeComponentContext must run before inject, because inject reads the component
 * through generatedComponent. It also styles the dialog window as a borderless, full-screen,
 * title-less panel with a transparent background, and reapplies the full-screen size in onStart.
 */
package rating.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.prefs.PreferenceHelper;

public abstract class BaseHiltDialogFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Lazily created manager of the generated component.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Created once from the first non-null base context and then reused by getContext and for
     * injection.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Guards inject so that the field is assigned only once even when both onAttach overloads run
     * during one attach.
     */
    public boolean injected = false;
    public PreferenceHelper preferenceHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper current = componentContext;
        // A retained fragment reattached to a different activity would keep a wrapper of the old
        // one, so a second attach must come from the same activity.
        boolean precondition = (current == null) || FragmentComponentManager.findActivity(current) == activity;
        dagger.hilt.internal.Preconditions.checkState(precondition,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure that only one
     * FragmentComponentManager is ever created, even with concurrent first calls.
     */
    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // Return null if there isn't a current context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Read from the base context the first time the wrapper is built; it chooses which getContext
     * behaviour above applies.
     */
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        // Only the first call does any work, so the repeated calls from onAttach and getContext
        // are cheap and keep one wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fields once, from the generated component.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // Pulls the singleton-scoped PreferenceHelper from the generated component; a
            // component of another type makes the casts throw ClassCastException.
            preferenceHelper =
                    (PreferenceHelper) ((FragmentComponentImpl) (DialogFragmentInjector) generatedComponent())
                            .singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the dialog content is set, which is why it is done
            // here and not after the view is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt context wrapper lets the views inflated in this
        // fragment resolve the injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout from onCreateDialog can be reset once the content view is added, so
                // the full-screen size is applied again when the dialog is shown.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
