/*
 * Zero-argument AdLoader whose invoke runs one of several unrelated actions picked by kind,
 * casting target to the class that action needs. Most kinds start or finish activities, launch
 * pickers or update preferences, and return Unit. Kinds 4 and 5 return a permission dialog
 * binding, kind 12 reports the activity as drawn and returns null, and unlisted kinds return the
 * app_prefs SharedPreferences for a Context target. Kind 8 drives the splash screen: it resets
 * consent when ads can't be shown, schedules a delayed task, and builds an in-app update manager
 * from a remote config flag.
 */
package app.coderesult;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.galdaro.GaldaRoFragment;
import app.function.AdLoader;
import app.permission.PermissionSheetFragment;
import app.permission.StoragePermissionDialog;
import app.qr.AppUpdateManager;
import app.scanner.ui.ScanQrCodeFragment;
import app.ui.binding.PermissionDialogBinding;
import app.ui.dialog.ExitDialog;

import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallReasonActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import consent.ConsentCallback;
import kotlin.Unit;
import app.prefs.PreferenceHelper;
import kotlin.jvm.internal.Intrinsics;
import splash.SplashDelayedTask;

import java.io.File;

public final class MultiTaskRunner implements AdLoader {
    public final int kind;
    /**
     * Cast in each case to the class that case needs, so a kind paired with the wrong target
     * throws ClassCastException.
     */
    public final Object target;

    public MultiTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((SamplingActivity) this.target).launchMediaPicker();
                return unit;
            }
            case 2: {
                GaldaRoFragment galdaRoFragment = (GaldaRoFragment) this.target;
                PreferenceHelper preferenceHelper = galdaRoFragment.preferenceHelper;
                if (preferenceHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                } else if (preferenceHelper.getPrefs().getBoolean("pref_showed_start_permission", false)) {
                    FragmentActivity activity = galdaRoFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    galdaRoFragment.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    FragmentActivity activity = galdaRoFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    galdaRoFragment.startActivity(new Intent(activity, PermissionActivity.class));
                }
                PreferenceHelper preferenceHelper2 = galdaRoFragment.preferenceHelper;
                if (preferenceHelper2 != null) {
                    // Marks the intro as shown, then finishes the activity's task affinity group
                    // so back cannot return to the intro.
                    preferenceHelper2.putBoolean("pref_showed_start_intro", true);
                    galdaRoFragment.requireActivity().finishAffinity();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                throw null;
            }
            case 3: {
                ExitDialog exitDialog = (ExitDialog) this.target;
                PreferenceHelper preferenceHelper3 = exitDialog.preferenceHelper;
                if (preferenceHelper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                } else if (preferenceHelper3 != null) {
                    // Lowers the stored finish count by one, so 3 becomes 2. With no stored value,
                    // the default 0 becomes -1. putInt takes the value before the key.
                    preferenceHelper3.putInt(preferenceHelper3.getPrefs().getInt("pref_count_finish_app", 0) - 1, "pref_count_finish_app");
                    exitDialog.dismiss();
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
            }
            case 4: {
                PermissionDialogBinding permissionDialogBinding = ((PermissionSheetFragment) this.target).binding;
                Intrinsics.checkNotNull(permissionDialogBinding);
                // Returns the binding itself rather than Unit. checkNotNull throws if the binding
                // is null when this runs.
                return permissionDialogBinding;
            }
            case 5: {
                PermissionDialogBinding permissionDialogBinding2 = ((StoragePermissionDialog) this.target).binding;
                Intrinsics.checkNotNull(permissionDialogBinding2);
                return permissionDialogBinding2;
            }
            case 6: {
                ((ScanQrCodeFragment) this.target).launchImagePicker();
                return unit;
            }
            case 7: {
                Context context = (ScanResultActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, SearchHistoryActivity.class);
                // Passes an empty TYPE extra. ListActionHandler reads this extra back when it
                // rebuilds the history list.
                intent.putExtra("TYPE", "");
                context.startActivity(intent);
                return unit;
            }
            case 8: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                ConsentHelper instance = ConsentHelper.getInstance(splashActivity);
                // Consent state is reset only when the helper reports that ads cannot be loaded
                // and shown.
                if (!instance.canLoadAndShowAds()) {
                    instance.reset();
                }
                // Runs SplashDelayedTask kind 1 on the main thread after 3000 ms, whatever happens
                // in the update check started below.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayedTask(splashActivity, 1), 3000L);
                FirebaseRemoteConfig adConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(adConfig, "getInstance(...)");
                // getBoolean returns false when remote config holds no value for force_update.
                boolean forceUpdate = adConfig.getBoolean("force_update");
                // The update manager is kept on the activity and gets a callback built from the
                // consent helper and the activity.
                splashActivity.inAppUpdate = new AppUpdateManager(splashActivity, forceUpdate, new ConsentCallback(11, instance, splashActivity));
                return unit;
            }
            case 10: {
                Context uninstallActivity = (UninstallActivity) this.target;
                uninstallActivity.startActivity(new Intent(uninstallActivity, UninstallReasonActivity.class));
                return unit;
            }
            case 11: {
                ((AppCompatActivity) this.target).finish();
                return unit;
            }
            case 12:
                ((ComponentActivity) this.target).reportFullyDrawn();
                // The only case that returns null instead of Unit or a value.
                return null;
            default:
                Context context = (Context) this.target;
                // Fallback for kinds 1 and 9 and any other unlisted value. It returns the private
                // app_prefs SharedPreferences of the target context.
                return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        }
    }
}
