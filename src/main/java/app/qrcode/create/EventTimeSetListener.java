package app.qrcode.create;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.ui.binding.EventBinding;

import java.util.Arrays;

/**
 * Receives a picked time for the event screen. The mode picks start or end.
 */
public final class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 0 sets the end time, any other value the start time
    public final int mode;
    public final CreateEventFragment fragment;

    public EventTimeSetListener(CreateEventFragment createEventFragment, int i) {
        this.mode = i;
        this.fragment = createEventFragment;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.mode;

        final CreateEventFragment cef = this.fragment;

        switch (i3) {
            case 0:

                ((EventBinding) cef.getBinding()).edtEndTime.setText(String.format("%d:%d", Arrays.copyOf(new Object[]{i, i2},2)));
                // EventClickListener reads these fields for DTEND and as the end picker's initial
                // time.
                cef.endHour = i;
                cef.endMinute = i2;
                return;
            default:

                ((EventBinding) cef.getBinding()).edtStartTime.setText(String.format("%d:%d", Arrays.copyOf(new Object[]{i, i2},2)));
                // EventClickListener reads these fields for DTSTART and as the start picker's
                // initial time.
                cef.startHour = i;
                cef.startMinute = i2;
                return;
        }
    }
}
