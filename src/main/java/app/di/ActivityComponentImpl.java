/*
 * Activity-level component. One instance implements every activity injector marker, and it serves
 * both the Hilt view-model factory and fragment-component creation. It holds only the application
 * component, so the fragment and view-model components it builds all draw from the same singleton
 * graph. RetainedComponentImpl creates a new one on each build, and fragment components point back
 * to it for their view-model factory.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.ads.language.LanguageAdapter;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import common.ApplicationComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;

import javax.inject.Provider;

/** The activity component (Hilt's ActivityC): injects the activities and builds fragment components. */
public final class ActivityComponentImpl implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        app.ads.language.LanguageActivity_GeneratedInjector, app.coderesult.CodeGenerationActivity_GeneratedInjector,
        app.coderesult.CodeGenerationResultActivity_GeneratedInjector, app.coderesult.CreateBarcodeActivity_GeneratedInjector,
        app.coderesult.CreateQrCodeActivity_GeneratedInjector, app.coderesult.SamplingActivity_GeneratedInjector,
        app.history.HistoryActivity_GeneratedInjector, app.history.SearchHistoryActivity_GeneratedInjector,
        app.information.InformationActivity_GeneratedInjector, app.intro.IntroActivity_GeneratedInjector,
        app.permission.PermissionActivity_GeneratedInjector, app.scanresult.ScanResultActivity_GeneratedInjector,
        app.scanresult.ScanResultListActivity_GeneratedInjector, app.setting.SettingActivity_GeneratedInjector,
        app.splash.SplashActivity_GeneratedInjector, app.ui.home.MainActivity_GeneratedInjector,
        app.ui.home.SettingMenuActivity_GeneratedInjector, app.uninstall.UninstallActivity_GeneratedInjector,
        app.uninstall.UninstallReasonActivity_GeneratedInjector {
    public final ApplicationComponent singletonComponent;
    /**
     * Each get creates a new LanguageAdapter, so every injection site receives its own instance.
     */
    public final Provider<LanguageAdapter> languageAdapterProvider = LanguageAdapter::new;

    public ActivityComponentImpl(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** QrInfoViewModel is the one view model built by the Hilt factory; the others have no-arg constructors. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The map's keys are the classes treated as Hilt view models, and QrInfoViewModel is the
        // only one. The builder is used when such a view model is requested; other classes go to
        // the default factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.singletonMap(QrInfoViewModel.class, Boolean.TRUE), new ViewModelComponentImpl.Builder(singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder ignores the fragment it is given and returns itself. Every fragment
        // component is therefore built the same way and shares this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build creates a new FragmentComponentImpl, so no two fragments share one.
                return new FragmentComponentImpl(ActivityComponentImpl.this);
            }
        };
    }
}
