/*
 * Builds the screen for creating a calendar-event QR code and holds the start and end date-time
 * the user is editing. The constructor wires a lazily created QrInfoViewModel. createBinding
 * inflates the layout and checks each required child view in turn. onViewCreated sets start to now
 * and end to one hour later, then attaches an EventClickListener to each date, time, back and done
 * control. The ten int fields are shared state: DatePickerListener writes the date parts back into
 * them, and the rest of the screen reads them from here.
 */
package app.qrcode.create;

import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import java.util.Calendar;

import app.ui.binding.EventBinding;

/**
 * Fragment whose view-binding type is EventBinding, produced by createBinding and read back
 * through getBinding.
 */
public final class CreateEventFragment extends HiltFragmentBase<EventBinding> {
    /**
     * Resolved on first getValue; until then neither the owner nor the QrInfoViewModel is created.
     */
    public final Lazy viewModel;
    /**
     * Month follows Calendar numbering, zero-based, so March is 2; the date pickers store the
     * month the same way.
     */
    public int startYear,startMonth,startDay,startHour,startMinute;
    public int endYear,endMonth,endDay,endHour,endMinute;

    public CreateEventFragment() {
        // LazyThreadSafetyMode.NONE skips locking, so this owner lazy must only be read from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 2), 2));
        // Arguments follow createViewModelLazy's order: model class, then store producer,
        // creation-extras producer and factory producer, all sharing the same owner lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new StoreProvider(owner, 4), new StoreProvider(owner, 5), new DefaultFactoryProvider(this, owner, 2));
    }

    @Override
    public final EventBinding createBinding() {
        // Inflated without a parent (null, false); the returned root is attached by whoever takes
        // the binding.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_event, null, false);
        // i always holds the ID of the lookup in progress, so the throw below can name the view
        // that was missing.
        int i = R.id.edtDescription;
        EditText edtDescription = ViewBindings.findChildViewById(view, R.id.edtDescription);
        if (edtDescription != null) {
            i = R.id.edtEndDate;
            EditText edtEndDate = ViewBindings.findChildViewById(view, R.id.edtEndDate);
            if (edtEndDate != null) {
                i = R.id.edtEndTime;
                EditText edtEndTime = ViewBindings.findChildViewById(view, R.id.edtEndTime);
                if (edtEndTime != null) {
                    i = R.id.edtEvent;
                    EditText edtEvent = ViewBindings.findChildViewById(view, R.id.edtEvent);
                    if (edtEvent != null) {
                        i = R.id.edtLocation;
                        EditText edtLocation = ViewBindings.findChildViewById(view, R.id.edtLocation);
                        if (edtLocation != null) {
                            i = R.id.edtStartDate;
                            EditText edtStartDate = ViewBindings.findChildViewById(view, R.id.edtStartDate);
                            if (edtStartDate != null) {
                                i = R.id.edtStartTime;
                                EditText edtStartTime = ViewBindings.findChildViewById(view, R.id.edtStartTime);
                                if (edtStartTime != null) {
                                    i = R.id.ivBack;
                                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                                    if (ivBack != null) {
                                        i = R.id.ivDone;
                                        ImageView ivDone = ViewBindings.findChildViewById(view, R.id.ivDone);
                                        if (ivDone != null) {
                                            i = R.id.layoutHeader;
                                            RelativeLayout layoutHeader = ViewBindings.findChildViewById(view, R.id.layoutHeader);
                                            if (layoutHeader != null) {
                                                i = R.id.tvWarningEndDate;
                                                TextView tvWarningEndDate = ViewBindings.findChildViewById(view, R.id.tvWarningEndDate);
                                                if (tvWarningEndDate != null) {
                                                    i = R.id.tvWarningStartDate;
                                                    TextView tvWarningStartDate = ViewBindings.findChildViewById(view, R.id.tvWarningStartDate);
                                                    if (tvWarningStartDate != null) {
                                                        // The root view must be a ConstraintLayout, or this
                                                        // cast throws ClassCastException.
                                                        return new EventBinding((ConstraintLayout) view,
                                                                edtDescription, edtEndDate, edtEndTime, edtEvent, edtLocation, edtStartDate, edtStartTime,
                                                                ivBack, ivDone, tvWarningEndDate, tvWarningStartDate);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // "package:id/name".
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws at once if the framework ever passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The current time in the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR, 2 MONTH (zero-based), 5 DAY_OF_MONTH, 11 HOUR_OF_DAY and 12
        // MINUTE.
        this.startYear = calendar.get(1);
        this.startMonth = calendar.get(2);
        this.startDay = calendar.get(5);
        this.startHour = calendar.get(11);
        this.startMinute = calendar.get(12);
        // The end defaults to one hour after the start.
        calendar.add(11, 1);
        // Read after add, so rollover carries into larger fields: 23:30 on 31 December gives an
        // end of 00:30 on 1 January of the next year.
        this.endYear = calendar.get(1);
        this.endMonth = calendar.get(2);
        this.endDay = calendar.get(5);
        this.endHour = calendar.get(11);
        this.endMinute = calendar.get(12);
        ((EventBinding) getBinding()).edtStartDate.setOnClickListener(new EventClickListener(this, 0));
        ((EventBinding) getBinding()).edtEndDate.setOnClickListener(new EventClickListener(this, 1));
        ((EventBinding) getBinding()).edtStartTime.setOnClickListener(new EventClickListener(this, 2));
        ((EventBinding) getBinding()).edtEndTime.setOnClickListener(new EventClickListener(this, 3));
        ((EventBinding) getBinding()).ivBack.setOnClickListener(new EventClickListener(this, 4));
        ((EventBinding) getBinding()).ivDone.setOnClickListener(new EventClickListener(this, 5));
    }
}
