/*
 * The app-wide dependency graph builds two lazy single-instance providers from the application
 * context. It hands out builders for activity-retained components, and every retained component is
 * built with a reference to this object.
 */
package common;

import android.content.Context;

import app.di.RetainedComponentImpl;
import app.prefs.PreferenceHelper;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import data.DatabaseHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import javax.inject.Provider;

/** The singleton component (Hilt's SingletonC), written by hand: one PreferenceHelper and one database. */
public final class ApplicationComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Provider<PreferenceHelper> preferenceHelperProvider;
    public final Provider<DatabaseHolder> databaseHolderProvider;

    public ApplicationComponent(Context context) {
        // Prefers the application context so the providers do not hold an activity, and falls back
        // to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // DoubleCheck makes each provider create its object on the first get() and return that
        // same instance afterwards, thread-safely; the database provider works the same way.
        preferenceHelperProvider = DoubleCheck.provider(() -> new PreferenceHelper(appContext));
        databaseHolderProvider = DoubleCheck.provider(() -> new DatabaseHolder(appContext));
    }

    // No module disables Hilt's fragment getContext() fix.
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored and the same builder is returned, so saved state does not
                // reach the retained component.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build() makes a new retained component, and all of them share this one
                // singleton graph.
                return new RetainedComponentImpl(ApplicationComponent.this);
            }
        };
    }
}
