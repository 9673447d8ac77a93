/*
 * Stores the event form's views in final fields: title, location and description inputs, start and
 * end date and time inputs, the back and done icons, and one warning per date. The caller builds
 * the views and passes them in, and getRoot returns the container.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_event; the views come in the order the form's
 * createBinding passes them. The two required inputs are the start date (warning
 * tvWarningStartDate) and the end date (warning tvWarningEndDate).
 */
public final class EventBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtStartDate, edtEndDate, edtStartTime, edtEndTime;
    public final EditText edtEvent, edtLocation, edtDescription;
    public final ImageView ivBack, ivDone;
    public final TextView tvWarningStartDate, tvWarningEndDate;

    /**
     * Arguments arrive alphabetically by ID, while the fields are grouped by role. After rootView,
     * edtDescription comes first and edtStartDate sixth. All seven inputs are EditText, so a
     * misordered call still compiles and silently swaps fields.
     */
    public EventBinding(ConstraintLayout rootView, EditText edtDescription, EditText edtEndDate, EditText edtEndTime, EditText edtEvent, EditText edtLocation, EditText edtStartDate, EditText edtStartTime, ImageView ivBack, ImageView ivDone, TextView tvWarningEndDate, TextView tvWarningStartDate) {
        this.rootView = rootView;
        this.edtStartDate = edtStartDate;
        this.edtEndDate = edtEndDate;
        this.edtStartTime = edtStartTime;
        this.edtEndTime = edtEndTime;
        this.edtEvent = edtEvent;
        this.edtLocation = edtLocation;
        this.edtDescription = edtDescription;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarningStartDate = tvWarningStartDate;
        this.tvWarningEndDate = tvWarningEndDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
