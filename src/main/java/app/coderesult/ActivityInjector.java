/*
 * Fills the dependency fields of one app activity when AndroidX reports that the activity's
 * context is available. The constructor stores the activity and an integer that selects one of 19
 * switch cases, 0 to 18. onContextAvailable casts the stored activity to that case's class, checks
 * the activity's own injected flag, sets it, and reads values from the component returned by the
 * activity's generatedComponent(). Every case takes a PreferenceHelper from the component's
 * singletonComponent provider, and case 9 also takes a LanguageAdapter.
 */
package app.coderesult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateQrCodeActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.information.InformationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.intro.IntroActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.SettingMenuActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.setting.SettingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallReasonActivity;

import app.ads.language.LanguageActivity_GeneratedInjector;
import app.ads.language.LanguageAdapter;
import app.di.ActivityComponentImpl;
import app.history.HistoryActivity_GeneratedInjector;
import app.history.SearchHistoryActivity_GeneratedInjector;
import app.information.InformationActivity_GeneratedInjector;
import app.intro.IntroActivity_GeneratedInjector;
import app.permission.PermissionActivity_GeneratedInjector;
import app.prefs.PreferenceHelper;
import app.scanresult.ScanResultActivity_GeneratedInjector;
import app.scanresult.ScanResultListActivity_GeneratedInjector;
import app.setting.SettingActivity_GeneratedInjector;
import app.splash.SplashActivity_GeneratedInjector;
import app.ui.home.MainActivity_GeneratedInjector;
import app.ui.home.SettingMenuActivity_GeneratedInjector;
import app.uninstall.UninstallActivity_GeneratedInjector;
import app.uninstall.UninstallReasonActivity_GeneratedInjector;
import rating.dialog.BaseActivity;

// Injects the target activity's dependencies once its context is available;
// the default branch prepares the AppCompat delegate instead.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Only the values 0 to 18 have a case, for example 9 selects LanguageActivity and 16 selects
     * SplashActivity. Any other value makes onContextAvailable return without touching the
     * activity.
     */
    public final int targetType;
    /**
     * Stored as AppCompatActivity, so every case has to downcast it before it can reach the
     * activity's injected flag and preferenceHelper field.
     */
    public final AppCompatActivity target;

    /**
     * targetType selects the case in onContextAvailable(). The activity passed must be the type that case casts to,
     * or onContextAvailable() throws ClassCastException.
     */
    public ActivityInjector(BaseActivity activity, int targetType) {
        this.targetType = targetType;
        this.target = activity;
    }

    /**
     * The Context argument is never read; every injected value comes from the target's own
     * generatedComponent().
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Every case ends in return, so the cases never fall through into one another, and there
        // is no code after the switch.
        switch (this.targetType) {
            case 0:
                {
                    CodeGenerationActivity codeGenerationActivity = (CodeGenerationActivity) this.target;
                    // The flag is set before the component is fetched, so if this listener is
                    // called again for the same activity, the branch is skipped and the
                    // PreferenceHelper from the first call is kept.
                    if (!codeGenerationActivity.injected) {
                        codeGenerationActivity.injected = true;
                        // The component returned by generatedComponent() must be an ActivityComponentImpl.
                        // Otherwise the cast throws before preferenceHelper is assigned, but the
                        // flag is already set.
                        codeGenerationActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (CodeGenerationActivity_GeneratedInjector) codeGenerationActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    // Here return has the same effect as break, because nothing follows the
                    // switch; every later case ends the same way.
                    return;
                }
            case 1:
                {
                    // Same once-only pattern as case 0, applied to CodeGenerationResultActivity
                    // with its own injected flag and its own injector interface.
                    CodeGenerationResultActivity codeGenerationResultActivity = (CodeGenerationResultActivity) this.target;
                    if (!codeGenerationResultActivity.injected) {
                        codeGenerationResultActivity.injected = true;
                        codeGenerationResultActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (CodeGenerationResultActivity_GeneratedInjector) codeGenerationResultActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 2:
                {
                    // Cases 2, 3, 6, 7, 10, 14 and 15 read and set the injected flag through
                    // InjectableActivity, then cast to the concrete class to assign
                    // preferenceHelper, so the target must be both types. A failure of the second
                    // cast throws ClassCastException after the flag is already true.
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // The component is cast first to this screen's injector interface and then
                        // to ActivityComponentImpl. The object returned by generatedComponent()
                        // must implement both, or the assignment below never happens.
                        CreateBarcodeActivity_GeneratedInjector injector = (CreateBarcodeActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((CreateBarcodeActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 3:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // Case 3 differs from case 2 only in the injector interface it casts to
                        // and in the concrete class, CreateQrCodeActivity, that receives the
                        // helper.
                        CreateQrCodeActivity_GeneratedInjector injector = (CreateQrCodeActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((CreateQrCodeActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 4:
                {
                    // SamplingActivity is cast directly, with no InjectableActivity step, and gets
                    // only the PreferenceHelper.
                    SamplingActivity samplingActivity = (SamplingActivity) this.target;
                    if (!samplingActivity.injected) {
                        samplingActivity.injected = true;
                        samplingActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (SamplingActivity_GeneratedInjector) samplingActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 5:
                {
                    HistoryActivity historyActivity = (HistoryActivity) this.target;
                    // HistoryActivity keeps its guard in a field named isInjected rather than
                    // injected; the check-then-set order is the same as in the other cases.
                    if (!historyActivity.isInjected) {
                        historyActivity.isInjected = true;
                        historyActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (HistoryActivity_GeneratedInjector) historyActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 6:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // SearchHistoryActivity shares the InjectableActivity path with case 2;
                        // its component must implement SearchHistoryActivity_GeneratedInjector.
                        SearchHistoryActivity_GeneratedInjector injector = (SearchHistoryActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((SearchHistoryActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 7:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // InformationActivity follows the same two-step cast as case 2, through
                        // InformationActivity_GeneratedInjector.
                        InformationActivity_GeneratedInjector injector = (InformationActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((InformationActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 8:
                {
                    IntroActivity introActivity = (IntroActivity) this.target;
                    // IntroActivity, like HistoryActivity in case 5, uses isInjected as its guard
                    // field.
                    if (!introActivity.isInjected) {
                        introActivity.isInjected = true;
                        introActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (IntroActivity_GeneratedInjector) introActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 9:
                {
                    LanguageActivity languageActivity = (LanguageActivity) this.target;
                    if (!languageActivity.injected) {
                        languageActivity.injected = true;
                        // Case 9 is the only case that fills two fields, so the component is cast
                        // once and kept in a local variable for both provider calls.
                        ActivityComponentImpl component = (ActivityComponentImpl) (LanguageActivity_GeneratedInjector) languageActivity.generatedComponent();
                        languageActivity.preferenceHelper = (PreferenceHelper) component.singletonComponent.preferenceHelperProvider.get();
                        // The LanguageAdapter comes from languageAdapterProvider on
                        // ActivityComponentImpl itself, while the PreferenceHelper above comes
                        // from the nested singletonComponent.
                        languageActivity.languageAdapter = (LanguageAdapter) component.languageAdapterProvider.get();
                    }
                    return;
                }
            case 10:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // MainActivity also takes the InjectableActivity path; the activity is
                        // cast to MainActivity only to write preferenceHelper.
                        MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((MainActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 11:
                {
                    SettingMenuActivity settingMenuActivity = (SettingMenuActivity) this.target;
                    if (!settingMenuActivity.injected) {
                        settingMenuActivity.injected = true;
                        // SettingMenuActivity is cast directly and receives only the
                        // PreferenceHelper from singletonComponent.
                        settingMenuActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (SettingMenuActivity_GeneratedInjector) settingMenuActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 12:
                {
                    PermissionActivity permissionActivity = (PermissionActivity) this.target;
                    if (!permissionActivity.injected) {
                        permissionActivity.injected = true;
                        // PermissionActivity follows the direct-cast pattern; its component must
                        // implement PermissionActivity_GeneratedInjector and also be an
                        // ActivityComponentImpl.
                        permissionActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (PermissionActivity_GeneratedInjector) permissionActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 13:
                {
                    // ScanResultActivity is cast directly, while ScanResultListActivity in case 14
                    // goes through InjectableActivity.
                    ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                    if (!scanResultActivity.injected) {
                        scanResultActivity.injected = true;
                        scanResultActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (ScanResultActivity_GeneratedInjector) scanResultActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 14:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        ScanResultListActivity_GeneratedInjector injector = (ScanResultListActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((ScanResultListActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 15:
                {
                    InjectableActivity injectableActivity = (InjectableActivity) this.target;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        // SettingActivity uses the InjectableActivity path, unlike
                        // SettingMenuActivity in case 11, which is cast directly.
                        SettingActivity_GeneratedInjector injector = (SettingActivity_GeneratedInjector) injectableActivity.generatedComponent();
                        ((SettingActivity) injectableActivity).preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 16:
                {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    if (!splashActivity.injected) {
                        splashActivity.injected = true;
                        // SplashActivity gets its PreferenceHelper here; this listener sets no
                        // other field of that activity.
                        splashActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (SplashActivity_GeneratedInjector) splashActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 17:
                {
                    UninstallActivity uninstallActivity = (UninstallActivity) this.target;
                    if (!uninstallActivity.injected) {
                        uninstallActivity.injected = true;
                        // UninstallActivity here and UninstallReasonActivity in case 18 each have
                        // their own injected flag, so each screen is injected once, independently
                        // of the other.
                        uninstallActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (UninstallActivity_GeneratedInjector) uninstallActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
            case 18:
                {
                    UninstallReasonActivity uninstallReasonActivity = (UninstallReasonActivity) this.target;
                    if (!uninstallReasonActivity.injected) {
                        uninstallReasonActivity.injected = true;
                        // This is the last case. A targetType of 19 or more, or any negative
                        // value, matches no case.
                        uninstallReasonActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) (UninstallReasonActivity_GeneratedInjector) uninstallReasonActivity.generatedComponent()).singletonComponent.preferenceHelperProvider.get();
                    }
                    return;
                }
        }
    }
}
