/*
 * Hilt base for the activities. It hands out one lazily created ActivityComponentManager, whose
 * component provides both injection and the Hilt view-model factory. The constructor registers an
 * ActivityInjector, picked by kind, that runs once a context is available, before onCreate.
 * onCreate then gives the saved-state holder its view-model creation extras, and onDestroy clears
 * that holder.
 */
package app.coderesult;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import rating.dialog.BaseActivity;

/**
 * The Hilt base of seven activities, merged with an int kind: CreateBarcode 0, CreateQrCode 1,
 * SearchHistory 2, Information 3, Main 4, ScanResultList 5, Setting 6. The kind picks the
 * ActivityInjector case that injects the activity.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Maps kind to an ActivityInjector case: kind 0 uses 2, kind 4 (Main) uses 10 and kind 6 uses
     * 15. A kind outside 0 to 6 throws in the constructor.
     */
    private static final int[] INJECTOR_KEYS = {2, 3, 6, 7, 10, 14, 15};
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity(int kind) {
        addOnContextAvailableListener(new ActivityInjector(this, INJECTOR_KEYS[kind]));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory: Hilt view models are built through the component, and all
        // other view models fall through to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** CreateBarcode and CreateQrCode set up their views in initView. */
    @Override
    public void initViews() {
        // Subclasses override initView, not initViews; the empty default leaves the other kinds
        // with nothing extra to set up.
        initView();
    }

    public void initView() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a component holder, and the
        // assignment inside the condition leaves it null otherwise, which onDestroy checks. Extras
        // are set only while the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // This runs only when onCreate obtained a holder.
            savedStateHandleHolder.clear();
        }
    }
}
