/*
 * One class serves four callback interfaces, and kind decides what each call does. target is cast
 * every time it is used, so each kind must be paired with the target type its branch expects, or
 * the call throws ClassCastException.
 */
package app.coderesult;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Map;

import app.ads.AppState;
import app.history.GeneratedHistoryFragment;
import app.permission.PermissionSheetFragment;
import app.permission.StoragePermissionDialog;
import app.qr.AppUpdateManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged callbacks, by kind: 0 the code-generation tab titles; 1, 2, 10 back presses of
 * CreateBarcode, CreateQrCode and SearchHistory; 9 the history result; 15 camera and 16 storage
 * permission results of the sheets; 19 and 22 permission results nobody reads; 23 the update
 * check's failure.
 */
public final class PermissionResultCallback implements TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback, OnFailureListener, Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public PermissionResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 is labelled QR code; every other position, not only 1, is labelled Barcode.
        tab.setText(position == 0 ? R.string.QR_code : R.string.Barcode);
    }

    @Override
    public final Object invoke(Object callback) {
        // Back-press kinds finish the activity. Only kind 10 sets RESULT_OK first, so
        // SearchHistory's caller sees OK, while kinds 1 and 2 leave the default RESULT_CANCELED.
        Activity activity = (Activity) target;
        if (kind == 10) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Exception e) {
        ((AppUpdateManager) target).listener.onFailure();
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 9: {
                // History is reloaded only when the launched screen returned RESULT_OK, for
                // example SearchHistory finishing through kind 10.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    ((GeneratedHistoryFragment) target).getQrInfoViewModel().loadAllQrCodes();
                }
                return;
            }
            case 15: {
                PermissionSheetFragment sheet = (PermissionSheetFragment) target;
                // A single camera-permission result arrives as a Boolean. If granted, the sheet
                // closes. If denied, the switch is turned back off and, when the in-app placement
                // is on, the ad frame is shown.
                if ((Boolean) result) {
                    sheet.dismiss();
                } else {
                    sheet.getBinding().swCamera.setChecked(false);
                    if (AppState.nativePermissionInApp) {
                        sheet.getBinding().frAds.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 16: {
                StoragePermissionDialog dialog = (StoragePermissionDialog) target;
                // Storage results arrive as a map from permission to granted. The ad frame is
                // shown before the check, so it appears whether the permissions were granted or
                // denied.
                if (AppState.nativePermissionInApp) {
                    dialog.getBinding().frAds.setVisibility(View.VISIBLE);
                }
                // A single denial counts as a refusal. An empty map has no FALSE value, so it is
                // treated as granted.
                if (((Map<?, ?>) result).containsValue(Boolean.FALSE)) {
                    dialog.getBinding().swCamera.setChecked(false);
                    return;
                }
                // On a full grant, the pending adLoader step, if there is one, runs before the
                // dialog closes.
                if (dialog.adLoader != null) {
                    dialog.adLoader.invoke();
                }
                dialog.dismiss();
                return;
            }
            default:
                // 19 and 22: the screens go on whether or not the permission was given.
                return;
        }
    }
}
