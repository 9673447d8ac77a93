package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * View binding of dialog_delete, the delete confirmation: a question with Delete (btnDelete) and
 * Cancel (btnCancel).
 */
public final class DeleteDialogBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView btnDelete;
    public final TextView btnCancel;

    public DeleteDialogBinding(RelativeLayout root) {
        this.root = root;
        btnDelete = ViewBindings.findChildViewById(root, R.id.btnDelete);
        btnCancel = ViewBindings.findChildViewById(root, R.id.btnCancel);
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        return new DeleteDialogBinding((RelativeLayout) inflater.inflate(R.layout.dialog_delete, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
