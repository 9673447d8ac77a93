package app.ui.binding;


import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the permission dialog layout; every view passed in is required and kept as given.
 */
@SuppressWarnings("all")
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView cameraCheck;

    @NonNull
    public final TextView storageCheck;

    @NonNull
    public final RelativeLayout adsLayout;

    @NonNull
    public final LinearLayout cameraRow;

    @NonNull
    public final LinearLayout storageRow;

    @NonNull
    public final SwitchCompat cameraSwitch;

    @NonNull
    public final TextView cameraLabel;

    @NonNull
    public final TextView storageLabel;

    @NonNull
    public final TextView permissionText;

    /**
     * Arguments must follow the field order; several views that inflate checks are not stored
     * here.
     */
    public PermissionDialogBinding(@NonNull FrameLayout rootView,
                                   @NonNull FrameLayout adContainer, @NonNull TextView cameraCheck,
                                   @NonNull TextView storageCheck, @NonNull RelativeLayout adsLayout,
                                   @NonNull LinearLayout cameraRow, @NonNull LinearLayout storageRow,
                                   @NonNull SwitchCompat cameraSwitch, @NonNull TextView cameraLabel,
                                   @NonNull TextView storageLabel, @NonNull TextView permissionText) {

        this.rootView = rootView;
        this.adContainer = adContainer;

        this.cameraCheck = cameraCheck;
        this.storageCheck = storageCheck;

        this.adsLayout = adsLayout;
        this.cameraRow = cameraRow;

        this.storageRow = storageRow;
        this.cameraSwitch = cameraSwitch;

        this.cameraLabel = cameraLabel;
        this.storageLabel = storageLabel;

        this.permissionText = permissionText;
    }

    // Inflates the dialog layout and binds its views; fails if a required view is absent
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view to parent; parent only supplies
        // layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_permission_dialog, parent, false);
        int id;
        // Each lookup sets id before its null check, so a break leaves id naming the first missing
        // view in this order.
        missingId: {
            // cst1, img_1, ln1, rl_select_permission and tv_banner must exist but are not kept in
            // the binding.
            id = R.id.cst1;
            ConstraintLayout cst1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cst1 == null) {
                break missingId;
            }

            id = R.id.fr_ads;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.icCheckCamera;
            TextView cameraCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraCheck == null) {
                break missingId;
            }

            id = R.id.icCheckStorage;
            TextView storageCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storageCheck == null) {
                break missingId;
            }

            id = R.id.img_1;
            ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            RelativeLayout adsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.ln1;
            LinearLayout ln1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ln1 == null) {
                break missingId;
            }

            id = R.id.rlCamera;
            LinearLayout cameraRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraRow == null) {
                break missingId;
            }

            id = R.id.rl_select_permission;
            RelativeLayout selectPermission = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectPermission == null) {
                break missingId;
            }

            id = R.id.rlStorage;
            LinearLayout storageRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (storageRow == null) {
                break missingId;
            }

            id = R.id.swCamera;
            SwitchCompat cameraSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitch == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            TextView banner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView cameraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraLabel == null) {
                break missingId;
            }

            id = R.id.tv_storage;
            TextView storageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storageLabel == null) {
                break missingId;
            }

            id = R.id.txtPermission;
            TextView permissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissionText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top view must be one.
            return new PermissionDialogBinding((FrameLayout) rootView, adContainer, cameraCheck,
                    storageCheck, adsLayout, cameraRow, storageRow, cameraSwitch,
                    cameraLabel, storageLabel, permissionText);
        }
        // Reached only after a break. Example: if icCheckCamera is missing, the message ends with
        // "id/icCheckCamera". getResourceName throws for an unknown ID.
        String missingName = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, not as an inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Returns the inflated root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
