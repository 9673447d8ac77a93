/*
 * Bottom sheet that lets the user grant camera permission from inside the app and may show a
 * native ad below. onCreateView inflates the layout. onViewCreated configures the camera row,
 * wires the switch to a CheckedChangeListener and decides on the ad. onStart makes the sheet
 * fixed, expanded and fullscreen, and onResume sets the switch from the real permission state.
 * Turning the switch on launches permissionLauncher, whose answer goes to a
 * PermissionResultCallback. The state shared with other code is the binding and the frAds
 * container, which listeners elsewhere show or hide.
 */
package app.permission;

import app.coderesult.MultiTaskRunner;
import app.coderesult.NativeAdLoadCallback;
import app.coderesult.PermissionResultCallback;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import app.qr.QrUtilsKt;

import app.ui.binding.PermissionDialogBinding;

import app.ads.AdHelper;

import kotlin.LazyKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import app.ads.AppState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.R;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;

public final class PermissionSheetFragment extends BottomSheetDialogFragment {
    public PermissionDialogBinding binding;
    /**
     * getBinding reads through this lazy, which runs MultiTaskRunner once on first access and
     * caches what it returns; setting binding to null later does not reset it.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new MultiTaskRunner(this, 4));
    public final ActivityResultLauncher<String> permissionLauncher;

    public PermissionSheetFragment() {
        // AndroidX rejects launcher registration once the fragment is past creation, so
        // registration happens in the constructor; results go to PermissionResultCallback with
        // type 15.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new PermissionResultCallback(this, 15));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) this.bindingLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PermissionDialogBinding.inflate(inflater, container);
        FrameLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding field when the view is destroyed; a new binding is inflated on the
        // next onCreateView.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
        SwitchCompat cameraSwitch = getBinding().swCamera;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The listener is already set in onViewCreated, so a change here fires it. For example, if
        // permission was granted in settings, the switch turns on and launches the camera request
        // again, which returns at once as granted.
        cameraSwitch.setChecked(QrUtilsKt.hasCameraPermission(context));
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        BottomSheetBehavior behavior;
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog, none of the sheet setup below runs.
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            Intrinsics.checkNotNullExpressionValue(bottomSheet, "findViewById(...)");
            FrameLayout frameLayout = (FrameLayout) bottomSheet;
            behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            // Dragging is disabled so the sheet cannot be swiped closed.
            behavior.setDraggable(false);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
            frameLayout.setLayoutParams(layoutParams);
            // Clears the default sheet background on the frame that holds the content.
            frameLayout.setBackgroundColor(getResources().getColor(com.galtevik.qrscanner.barcodescanner.reader.R.color.transparent_color));
            Window window = requireActivity().getWindow();
            if (window != null) {
                // immersive sticky fullscreen, hides status and navigation bars
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            // The sheet opens fully expanded, and with dragging off it stays at full height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only the camera row is used in this sheet, so the storage row is removed from the
        // layout.
        getBinding().rlStorage.setVisibility(View.GONE);
        getBinding().txtPermission.setText(getString(com.galtevik.qrscanner.barcodescanner.reader.R.string.Camera_Recorder));
        // Attached before onResume runs setChecked, which is why that call can trigger a request.
        getBinding().swCamera.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        getBinding().rlCamera.setBackgroundResource(com.galtevik.qrscanner.barcodescanner.reader.R.drawable.bg_home2);
        getBinding().tvCamera.setTextColor(ContextCompat.getColor(requireContext(), com.galtevik.qrscanner.barcodescanner.reader.R.color.white));
        getBinding().icCheckCamera.setVisibility(View.VISIBLE);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // When CommonUtils.isNetworkAvailable is false, the container is left as inflated.
        if (app.util.CommonUtils.isNetworkAvailable(context)) {
            // With AppState.nativePermissionInApp unset, old ad views are removed and the container is hidden.
            if (!AppState.nativePermissionInApp) {
                getBinding().frAds.removeAllViews();
                FrameLayout frAds = getBinding().frAds;
                Intrinsics.checkNotNullExpressionValue(frAds, "frAds");
                try {
                    frAds.setVisibility(View.GONE);
                    return;
                } catch (Exception unused) {
                    frAds.setVisibility(View.GONE);
                    return;
                }
            }
            // getContext is null once the fragment is detached, and in that case no ad is
            // requested.
            Context it = getContext();
            if (it != null) {
                // The ad unit id comes from AdHelper, using Remote Config and the
                // native_permission_in_app resource; NativeAdLoadCallback gets both the context
                // and this fragment.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(it, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), it, com.galtevik.qrscanner.barcodescanner.reader.R.string.native_permission_in_app), new NativeAdLoadCallback(it, this));
            }
        }
    }
}
