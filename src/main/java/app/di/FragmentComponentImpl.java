/*
 * Fragment-level component. It implements the fragment injector markers and exposes the
 * application component taken from its activity component. It has no bindings of its own. Its
 * view-model factory is the activity's, so a fragment's Hilt view models resolve through the same
 * map, which lists only QrInfoViewModel.
 */
package app.di;

import common.ApplicationComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component (Hilt's FragmentC). */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.coderesult.CodeGenerationFragment_GeneratedInjector, app.qrcode.create.CreateWebLinkFragment_GeneratedInjector,
        app.qrcode.create.CreateWifiFragment_GeneratedInjector, app.qrcode.create.CreateXFragment_GeneratedInjector,
        app.qrcode.create.CreateViberFragment_GeneratedInjector, app.qrcode.create.TiktokCreateFragment_GeneratedInjector,
        app.qrcode.create.WhatsappFragment_GeneratedInjector, app.history.GeneratedHistoryFragmentInjector,
        app.history.HistoryFragmentInjector, app.scanner.ui.ScanQrCodeFragmentInjector, app.galdaro.GaldaRoFragmentInjector,
        rating.dialog.DialogFragmentInjector {
    public final ApplicationComponent singletonComponent;
    private final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
        // Copied at construction from a final field, so the fragment and activity components
        // always hold the same application component.
        this.singletonComponent = activityComponent.singletonComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates instead of building its own, so a fragment and its activity use one list of
        // Hilt view-model classes.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
