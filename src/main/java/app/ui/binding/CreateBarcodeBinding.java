/*
 * Holds the barcode creation form's views: one input per format family, the back and done icons,
 * the header, format label and warning text, the banner and a shimmer view. Each input and the
 * warning text can be reached under two field names. Both names always point at the same view,
 * because the constructor fills them from one argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_create_barcode. errorText, inputField, ean8Field, ean13Field, itfField,
 * upcAField and upcEField are the names the validation uses for tvWarningText and the inputs.
 */
public final class CreateBarcodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    /**
     * These six are the edtInput names; the next line's fields alias them one to one.
     */
    public final EditText edtInputEan13, edtInputEan8, edtInputITF, edtInputText, edtInputUPCA, edtInputUPCE;
    public final EditText ean13Field, ean8Field, itfField, inputField, upcAField, upcEField;
    public final ImageView ivBack, ivDone;
    public final View shimmer;
    public final TextView textHeader, tvCodeFormat, tvWarningText, errorText;

    /**
     * Takes fourteen arguments, six of them EditTexts in a row, so swapped inputs compile but bind
     * the wrong field.
     */
    public CreateBarcodeBinding(ConstraintLayout rootView, FrameLayout banner, EditText edtInputEan13, EditText edtInputEan8,
            EditText edtInputITF, EditText edtInputText, EditText edtInputUPCA, EditText edtInputUPCE, ImageView ivBack,
            ImageView ivDone, View shimmer, TextView textHeader, TextView tvCodeFormat, TextView tvWarningText) {
        this.rootView = rootView;
        this.banner = banner;
        // The chained assignment sets the alias first and then the edtInput field, so for example
        // ean13Field == edtInputEan13 always holds.
        this.edtInputEan13 = ean13Field = edtInputEan13;
        this.edtInputEan8 = ean8Field = edtInputEan8;
        this.edtInputITF = itfField = edtInputITF;
        this.edtInputText = inputField = edtInputText;
        this.edtInputUPCA = upcAField = edtInputUPCA;
        this.edtInputUPCE = upcEField = edtInputUPCE;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.shimmer = shimmer;
        this.textHeader = textHeader;
        this.tvCodeFormat = tvCodeFormat;
        // errorText and tvWarningText likewise name one TextView.
        this.tvWarningText = errorText = tvWarningText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
