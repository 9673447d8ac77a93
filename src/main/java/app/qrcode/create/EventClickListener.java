package app.qrcode.create;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.view.View;

import app.util.NativeAdBinder;
import app.ui.binding.EventBinding;
import app.qrcode.model.CodeContent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Serves all event-screen buttons. Modes 0-3 open pickers, 4 closes the screen and any other value
 * saves.
 */
public final class EventClickListener implements View.OnClickListener {
    // 0-3 open the date and time pickers, 4 closes the screen, any other value saves the event
    public final int mode;
    public final CreateEventFragment fragment;

    public EventClickListener(CreateEventFragment createEventFragment, int i) {
        this.mode = i;
        this.fragment = createEventFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        final CreateEventFragment cef = this.fragment;
        switch (i) {
            case 0:
                // Start pickers use listener mode 1 and end pickers use mode 0, matching
                // EventTimeSetListener, where 0 means end.
                new DatePickerDialog(cef.requireContext(), new DatePickerListener(cef, 1), cef.startYear, cef.startMonth, cef.startDay).show();
                return;
            case 1:
                new DatePickerDialog(cef.requireContext(), new DatePickerListener(cef, 0), cef.endYear, cef.endMonth, cef.endDay).show();
                return;
            case 2:
                // true asks for a 24-hour picker.
                new TimePickerDialog(cef.requireContext(), new EventTimeSetListener(cef, 1), cef.startHour, cef.startMinute, true).show();
                return;
            case 3:
                new TimePickerDialog(cef.requireContext(), new EventTimeSetListener(cef, 0), cef.endHour, cef.endMinute, true).show();
                return;
            case 4:
                Activity activity = cef.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                ((EventBinding) cef.getBinding()).tvWarningStartDate.setVisibility(8);
                ((EventBinding) cef.getBinding()).tvWarningEndDate.setVisibility(8);
                Editable text = ((EventBinding) cef.getBinding()).edtStartDate.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    Editable text2 = ((EventBinding) cef.getBinding()).edtEndDate.getText();
                    if (text2 != null && !StringsKt.isBlank(text2)) {
                        // Builds a single VEVENT block with no VCALENDAR around it.
                        StringBuilder eventInfo = new StringBuilder("BEGIN:VEVENT");
                        String summary = NativeAdBinder.textOf(((EventBinding) cef.getBinding()).edtEvent);
                        String location = NativeAdBinder.textOf(((EventBinding) cef.getBinding()).edtLocation);
                        String description = NativeAdBinder.textOf(((EventBinding) cef.getBinding()).edtDescription);
                        if (!StringsKt.isBlank(summary)) {
                            eventInfo.append("\nSUMMARY:").append(summary);
                        }
                        if (!StringsKt.isBlank(location)) {
                            eventInfo.append("\nLOCATION:").append(location);
                        }
                        // Builds the stamp from the stored fields, with seconds fixed at 00 and no
                        // Z suffix, so it stays local time. The month is zero-based, so 2024, 4, 7, 9, 3 gives "20240507T090300".
                        String startDate = String.format(Locale.US, "%d%02d%02dT%02d%02d00", Arrays.copyOf(new Object[]{cef.startYear, cef.startMonth + 1, cef.startDay, cef.startHour, cef.startMinute},5));
                        eventInfo.append("\nDTSTART:").append(startDate);
                        String endDate = String.format(Locale.US, "%d%02d%02dT%02d%02d00",Arrays.copyOf(new Object[]{cef.endYear, cef.endMonth + 1, cef.endDay, cef.endHour, cef.endMinute},5));
                        eventInfo.append("\nDTEND:").append(endDate);
                        // DESCRIPTION is always written, even when empty. SUMMARY and LOCATION are
                        // left out when empty.
                        eventInfo.append("\nDESCRIPTION:").append(description);
                        eventInfo.append("\nEND:VEVENT");
                        String result = eventInfo.toString();
                        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                        CodeContent codeContent = new CodeContent("EVENT", result, "QR_CODE", "generated", currentTimeMillis);
                        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEventCoroutine(cef, codeContent, null));
                        return;
                    }
                }
                // Reached when the title or the date is empty. Each warning is decided on its own,
                // so both can show.
                Editable titleText = ((EventBinding) cef.getBinding()).edtStartDate.getText();
                if (titleText == null || StringsKt.isBlank(titleText)) {
                    ((EventBinding) cef.getBinding()).tvWarningStartDate.setVisibility(0);
                }
                Editable text2 =((EventBinding) cef.getBinding()).edtEndDate.getText();
                if (text2 == null || StringsKt.isBlank(text2)) {
                    ((EventBinding) cef.getBinding()).tvWarningEndDate.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
