/*
 * Turns a tap into one of four actions, chosen by clickType and carried out on owner, which each
 * case casts to its own type. Type 0 handles the logo upload card in DesignItemAdapter: it opens
 * the image library or first shows StoragePermissionDialog. Types 1 and 2 move the intro pager
 * forward; type 1 instead shows an interstitial on the last page. Type 3 runs in
 * StoragePermissionDialog: it requests storage permission, or runs the dialog's adLoader callback
 * and closes. A clickType outside 0 to 3 matches no case, so the tap does nothing.
 */
package app.ui.listing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import app.ads.AdHelper;
import app.coderesult.MultiTaskRunner;
import app.galdaro.GaldaRoFragment;
import introflow.IntroState;
import app.galdaro.NativeFullFragment;
import app.permission.StoragePermissionDialog;
import app.qr.QrUtilsKt;
import app.util.CommonUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

// clickType selects which click handler runs on owner
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 have a handler; the switch has no default branch.
     */
    public final int clickType;
    public final Object owner;

    public ControlClickListener(Object owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                {
                    // In case 0, owner is the DesignItemAdapter, and its activity is the one that
                    // opens the library.
                    SamplingActivity activity = ((DesignItemAdapter) this.owner).activity;
                    // App-resume is disabled for SamplingActivity before any branch, so it applies
                    // whether the library opens directly or the permission dialog appears.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SamplingActivity.class);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 33 and up the call goes straight to openLibraryPermission.
                    // READ_EXTERNAL_STORAGE is checked only below 33.
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        activity.openLibraryPermission();
                    } else if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                        // If the permission is already granted the library opens directly;
                        // otherwise the dialog asks for it first.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            activity.openLibraryPermission();
                        } else {
                            StoragePermissionDialog dialog = new StoragePermissionDialog();
                            // adLoader is the Function0 that case 3 invokes once storage
                            // permission is held, so the MultiTaskRunner here is what runs after
                            // the dialog succeeds.
                            dialog.adLoader = new MultiTaskRunner(activity, 0);
                            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomAlertBottomSheet);
                        }
                    } else {
                        activity.openLibraryPermission();
                    }
                    return;
                }
            case 1:
                {
                    // In case 1, owner is a GaldaRoFragment, and both page values come from its
                    // lazily created IntroState.
                    GaldaRoFragment fragment = (GaldaRoFragment) this.owner;
                    int currentPage = ((IntroState) fragment.viewModel.getValue()).currentPage;
                    Lazy viewModel = fragment.viewModel;
                    int lastPage = ((IntroState) viewModel.getValue()).maxIndex;
                    boolean canShow = true;
                    // When currentPage equals maxIndex the last intro page has been reached. For
                    // example, with maxIndex 3, page 3 leads to the interstitial path and pages 0
                    // to 2 move to the next page.
                    if (currentPage == lastPage) {
                        FragmentActivity activity = fragment.getActivity();
                        // getActivity returns null for a detached fragment, and then the tap does
                        // nothing.
                        if (activity != null) {
                            // The show flag is false unless both AppState.interIntro and isLoadFullAds() are
                            // true, because canShow is always true here.
                            CommonUtils.showInterOrRun(activity, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), activity, R.string.inter_intro),
                                    !app.ads.AppState.interIntro || !Admob.getInstance().isLoadFullAds()
                                    ? false : canShow, new MultiTaskRunner(fragment, 2));
                        }
                    } else {
                        IntroState state = (IntroState) viewModel.getValue();
                        // nextPage is currentPage + 1, so page 1 passes 2 to state.page.
                        int nextPage = ((IntroState) viewModel.getValue()).currentPage + 1;
                        state.page.setValue(nextPage);
                    }
                    return;
                }
            case 2:
                {
                    // Case 2 always moves one page forward; unlike case 1 it makes no last-page
                    // check.
                    NativeFullFragment fragment = (NativeFullFragment) this.owner;
                    IntroState state = fragment.getIntroState();
                    int nextPage = fragment.getIntroState().currentPage + 1;
                    state.page.setValue(nextPage);
                    return;
                }
            case 3:
                {
                    StoragePermissionDialog dialog = (StoragePermissionDialog) this.owner;
                    Context context = dialog.requireContext();
                    // In case 3, owner is the StoragePermissionDialog itself.
                    if (!QrUtilsKt.hasStoragePermission(context)) {
                        if (app.ads.AppState.nativePermissionInApp) {
                            // adContainer is hidden before the request, and only the granted
                            // branch makes it visible again. Both steps are gated by the same
                            // flag.
                            dialog.getBinding().frAds.setVisibility(View.INVISIBLE);
                        }
                        // Read and write storage are requested together; the result goes to the
                        // dialog's permissionLauncher callback.
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        dialog.permissionLauncher.launch(permissions);
                    } else {
                        // adLoader may be null, for example if the dialog was shown without one;
                        // the dialog is then only dismissed.
                        Function0 onGranted = dialog.adLoader;
                        if (onGranted != null) {
                            onGranted.invoke();
                        }
                        dialog.dismiss();
                        if (app.ads.AppState.nativePermissionInApp) {
                            dialog.getBinding().frAds.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
        }
    }
}
