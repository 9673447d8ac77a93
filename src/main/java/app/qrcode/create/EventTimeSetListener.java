/*
 * Receives the time picked in the event screen's time pickers. It shows the time in the start or
 * end box and stores hour and minute on CreateEventFragment, where EventClickListener's save
 * branch reads them to build DTSTART or DTEND.
 */
package app.qrcode.create;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.ui.binding.EventBinding;

import java.util.Arrays;

public final class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 0 sets the end time, any other value the start time
    public final int mode;
    public final CreateEventFragment fragment;

    public EventTimeSetListener(CreateEventFragment createEventFragment, int mode) {
        this.mode = mode;
        this.fragment = createEventFragment;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

        final CreateEventFragment fragment = this.fragment;

        switch (this.mode) {
            // The box shows unpadded numbers, so 9:05 appears as 9:5. The stored hour 9 and minute
            // 5 are later padded to 0905 in the saved stamp.
            case 0:

                ((EventBinding) fragment.getBinding()).edtEndTime.setText(String.format("%d:%d", Arrays.copyOf(new Object[]{hourOfDay, minute},2)));
                fragment.endHour = hourOfDay;
                fragment.endMinute = minute;
                return;
            default:

                ((EventBinding) fragment.getBinding()).edtStartTime.setText(String.format("%d:%d", Arrays.copyOf(new Object[]{hourOfDay, minute},2)));
                fragment.startHour = hourOfDay;
                fragment.startMinute = minute;
                return;
        }
    }
}
