/*
 * Binds the permission dialog layout to typed fields. inflate() builds the view tree, then looks
 * up fifteen views by ID one after another; if all are present it passes ten of them, plus the
 * root cast to FrameLayout, to the constructor. If any lookup returns null it throws at once,
 * naming the resource of that ID. The other five lookups only confirm those views exist and are
 * not kept. Callers then read the views through the public fields and getRoot().
 */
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
 * Fields are public and final; the set of views is fixed when inflate() or a direct constructor
 * call creates the binding.
 */
@SuppressWarnings("all")
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final TextView icCheckCamera;

    @NonNull
    public final TextView icCheckStorage;

    @NonNull
    public final RelativeLayout layoutAds;

    @NonNull
    public final LinearLayout rlCamera;

    @NonNull
    public final LinearLayout rlStorage;

    @NonNull
    public final SwitchCompat swCamera;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvStorage;

    @NonNull
    public final TextView txtPermission;

    /**
     * Stores each argument in its same-named field without checks; inflate() is the path that
     * guarantees none of them is null.
     */
    public PermissionDialogBinding(@NonNull FrameLayout rootView,
                                   @NonNull FrameLayout frAds, @NonNull TextView icCheckCamera,
                                   @NonNull TextView icCheckStorage, @NonNull RelativeLayout layoutAds,
                                   @NonNull LinearLayout rlCamera, @NonNull LinearLayout rlStorage,
                                   @NonNull SwitchCompat swCamera, @NonNull TextView tvCamera,
                                   @NonNull TextView tvStorage, @NonNull TextView txtPermission) {

        this.rootView = rootView;
        this.frAds = frAds;

        this.icCheckCamera = icCheckCamera;
        this.icCheckStorage = icCheckStorage;

        this.layoutAds = layoutAds;
        this.rlCamera = rlCamera;

        this.rlStorage = rlStorage;
        this.swCamera = swCamera;

        this.tvCamera = tvCamera;
        this.tvStorage = tvStorage;

        this.txtPermission = txtPermission;
    }

    // Inflates the dialog layout and binds its views; fails if a required view is absent
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the new tree is not added to parent, which may be null; a
        // non-null parent only supplies layout parameters, and the caller attaches the root when
        // it chooses.
        View rootView = inflater.inflate(R.layout.fragment_permission_dialog, parent, false);
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each null lookup breaks out of this block, skipping the return and falling through to
        // the throw below, so no partly filled binding is ever built.
        missingId: {
            id = R.id.cst1;
            // Each cast assumes the layout declares that ID with this view type; a different type
            // raises ClassCastException here rather than the missing-view error.
            ConstraintLayout cst1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cst1 == null) {
                break missingId;
            }

            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.icCheckCamera;
            TextView icCheckCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (icCheckCamera == null) {
                break missingId;
            }

            id = R.id.icCheckStorage;
            TextView icCheckStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (icCheckStorage == null) {
                break missingId;
            }

            id = R.id.img_1;
            // img1, like cst1, ln1, selectPermission and banner, is checked only for presence and
            // then dropped.
            ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            RelativeLayout layoutAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.ln1;
            LinearLayout ln1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ln1 == null) {
                break missingId;
            }

            id = R.id.rlCamera;
            LinearLayout rlCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCamera == null) {
                break missingId;
            }

            id = R.id.rl_select_permission;
            RelativeLayout selectPermission = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectPermission == null) {
                break missingId;
            }

            id = R.id.rlStorage;
            LinearLayout rlStorage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlStorage == null) {
                break missingId;
            }

            id = R.id.swCamera;
            SwitchCompat swCamera = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swCamera == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            TextView banner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_storage;
            TextView tvStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStorage == null) {
                break missingId;
            }

            id = R.id.txtPermission;
            TextView txtPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPermission == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top-level element must be one.
            return new PermissionDialogBinding((FrameLayout) rootView, frAds, icCheckCamera,
                    icCheckStorage, layoutAds, rlCamera, rlStorage, swCamera,
                    tvCamera, tvStorage, txtPermission);
        }
        // getResourceName gives the full package:type/entry form of the ID. For example, if
        // rlCamera is found but rl_select_permission is not, id still holds
        // R.id.rl_select_permission and the message names that entry.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Returns the inflated FrameLayout root, typed as View for the ViewBinding contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
