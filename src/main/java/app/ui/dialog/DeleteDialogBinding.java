/*
 * Inflates the delete confirmation layout and hands out a binding only when both buttons are
 * present. inflate looks up btnDelete and then btnCancel, building the binding only if both are
 * found; otherwise it throws an exception naming the missing id.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * View binding of dialog_delete, the delete confirmation: a Delete and a Cancel button.
 */
public final class DeleteDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnCancel;

    public DeleteDialogBinding(@NonNull RelativeLayout root, @NonNull TextView btnDelete, @NonNull TextView btnCancel) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_delete, null, false);
        // id always holds the last id looked up, so the error below names the view that was
        // missing. For example, if btnDelete is found but btnCancel is absent, id is
        // R.id.btnCancel.
        int id = R.id.btnDelete;
        TextView btnDelete = ViewBindings.findChildViewById(view, id);
        if (btnDelete != null) {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                // The cast assumes the layout's root is a RelativeLayout; any other root throws
                // ClassCastException here.
                return new DeleteDialogBinding((RelativeLayout) view, btnDelete, btnCancel);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
