package app.qrcode.create;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.binding.EventBinding;

import java.util.Arrays;

/**
 * Writes a picked date into one of the event fragment's two date fields and into the matching
 * year, month and day.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final CreateEventFragment fragment;

    public DatePickerListener(CreateEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 fills in the end date, any other kind the start date.
    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        switch (this.kind) {
            case 0:
                CreateEventFragment fragment = this.fragment;
                EventBinding binding = (EventBinding) fragment.getBinding();
                // Text is day/month/year without padding, so 5, 2, 2024 gives "5/3/2024". Month is
                // the dialog's zero-based value, stored as delivered so it lines up with the
                // Calendar month fields.
                String dateString = String.format("%d/%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3));
                binding.edtEndDate.setText((CharSequence) dateString);
                fragment.endYear = year;
                fragment.endMonth = month;
                fragment.endDay = day;
                return;
            default:
                CreateEventFragment fragment2 = this.fragment;
                EventBinding binding2 = (EventBinding) fragment2.getBinding();
                String dateString2 = String.format("%d/%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3));
                binding2.edtStartDate.setText((CharSequence) dateString2);
                fragment2.startYear = year;
                fragment2.startMonth = month;
                fragment2.startDay = day;
                return;
        }
    }
}
