/*
 * Builds Hilt view models. The map's only provider constructs QrInfoViewModel with the database
 * holder from the application component, and there are no assisted factories. The builder discards
 * the SavedStateHandle and lifecycle it receives, so no view model made here can use them. Each
 * build creates a new component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import common.ApplicationComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** The view-model component (Hilt's ViewModelC): QrInfoViewModel gets the app's DatabaseHolder. */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final ApplicationComponent singletonComponent;

    ViewModelComponentImpl(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call makes a new map and provider, and each get builds a new QrInfoViewModel.
        // Whether the holder is shared is decided by databaseHolderProvider.
        return Collections.singletonMap(QrInfoViewModel.class,
                () -> new QrInfoViewModel(singletonComponent.databaseHolderProvider.get()));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty because no view model here takes assisted arguments.
        return Collections.emptyMap();
    }

    static final class Builder implements ViewModelComponentBuilder {
        private final ApplicationComponent singletonComponent;

        Builder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle is discarded; returning this allows chained calls.
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is discarded as well.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(singletonComponent);
        }
    }
}
