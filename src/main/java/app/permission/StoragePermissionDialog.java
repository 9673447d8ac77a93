/*
 * Shows a non-draggable, fully expanded bottom sheet with a storage permission row and a switch.
 * The multiple-permission launcher is registered when the dialog is constructed. The switch is set
 * again from the current storage permission on every resume. A native ad is requested after the
 * view is created, but only when consent allows ads. Views are reached through getBinding, which
 * returns the value held by bindingLazy.
 */
package app.permission;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.coderesult.MultiTaskRunner;
import app.coderesult.NativeAdLoadCallback;
import app.coderesult.PermissionResultCallback;
import app.function.AdLoader;
import app.qr.QrUtilsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads.AdHelper;
import app.ui.binding.PermissionDialogBinding;

import kotlin.Lazy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.R;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

public final class StoragePermissionDialog extends BottomSheetDialogFragment {

    /**
     * Registered in the constructor because activity result registration must happen before the
     * fragment reaches the created state; the results are handled by PermissionResultCallback.
     */
    public final ActivityResultLauncher permissionLauncher;
    public PermissionDialogBinding binding;
    /**
     * Kotlin Lazy builds its value on the first getValue call, so the first getBinding call fixes
     * the instance that every later call returns.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new MultiTaskRunner(this, 5));
    public AdLoader adLoader;

    public StoragePermissionDialog() {
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                (ActivityResultCallback) new PermissionResultCallback(this, 16)
        );
        // The Kotlin check throws NullPointerException with this message if registration returned
        // null.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PermissionDialogBinding.inflate(inflater, container);
        FrameLayout frameLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stops the app-open ad from showing when the host activity resumes, for example after the
        // user returns from a system permission prompt.
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
        SwitchCompat cameraSwitch = getBinding().swCamera;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Reading the permission on each resume, not once, lets the switch follow a permission
        // that was granted or revoked while the dialog was paused.
        cameraSwitch.setChecked(QrUtilsKt.hasStoragePermission(context));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then no sheet
        // styling is applied.
        if (dialog != null) {
            // design_bottom_sheet is the Material container that wraps the content, and its
            // behavior controls dragging and expansion.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            Intrinsics.checkNotNullExpressionValue(bottomSheet, "findViewById(...)");
            FrameLayout frameLayout = (FrameLayout) bottomSheet;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            behavior.setDraggable(false);
            ViewGroup.LayoutParams layoutParamsOriginal = frameLayout.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(layoutParamsOriginal, "getLayoutParams(...)");
            frameLayout.setLayoutParams(layoutParamsOriginal);
            // Transparent sheet container, opened fully
            frameLayout.setBackgroundColor(getResources().getColor(com.galtevik.qrscanner.barcodescanner.reader.R.color.transparent_color));
            // The expanded state shows the whole content at once instead of stopping at the peek
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Only the storage row is offered here, so the camera row is removed from the layout.
        getBinding().rlCamera.setVisibility(View.GONE);
        getBinding().txtPermission.setText(getString(com.galtevik.qrscanner.barcodescanner.reader.R.string.Storage));

        SwitchCompat cameraSwitch = getBinding().swCamera;
        cameraSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        Context context = getContext();
        // getContext can be null when the fragment is detached, so ads are requested only with a
        // context and only when the consent helper reports that ads may be requested.
        if (context != null && ConsentHelper.getInstance(context).canRequestAds()) {
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    context,
                    AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), context, com.galtevik.qrscanner.barcodescanner.reader.R.string.native_permission_in_app),
                    new NativeAdLoadCallback(5, this, context)
            );
        }

        // Styles the storage row as the highlighted choice, with white text and a visible check
        // icon.
        getBinding().rlStorage.setBackgroundResource(com.galtevik.qrscanner.barcodescanner.reader.R.drawable.bg_home2);
        getBinding().tvStorage.setTextColor(ContextCompat.getColor(requireContext(), com.galtevik.qrscanner.barcodescanner.reader.R.color.colorWhite));
        getBinding().icCheckStorage.setVisibility(View.VISIBLE);
    }
}
