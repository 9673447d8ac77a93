/*
 * Handles every button of the event create screen. Four modes open date or time pickers seeded
 * from the start and end fields stored on CreateEventFragment, and one closes the screen. The
 * remaining mode builds a VEVENT text block from the form and those fields, and saves it through
 * SaveEventCoroutine on the IO dispatcher. The picker listeners write the chosen values back into
 * the same fragment fields. So the saved stamps come from those fields at the time of the save
 * click, while the date boxes only decide whether saving is allowed.
 */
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
 * The mode fixed at construction picks the branch. The fragment supplies both the picker seeds and
 * the binding.
 */
public final class EventClickListener implements View.OnClickListener {
    // 0-3 open the date and time pickers, 4 closes the screen, any other value saves the event
    public final int mode;
    public final CreateEventFragment fragment;

    public EventClickListener(CreateEventFragment createEventFragment, int mode) {
        this.mode = mode;
        this.fragment = createEventFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final CreateEventFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The start-date picker opens on the stored start date and reports to
                // DatePickerListener in mode 1. The month is passed zero-based, as
                // DatePickerDialog expects.
                new DatePickerDialog(fragment.requireContext(), new DatePickerListener(fragment, 1), fragment.startYear, fragment.startMonth, fragment.startDay).show();
                return;
            case 1:
                // The end-date picker is seeded from the end fields and reports to
                // DatePickerListener in mode 0.
                new DatePickerDialog(fragment.requireContext(), new DatePickerListener(fragment, 0), fragment.endYear, fragment.endMonth, fragment.endDay).show();
                return;
            case 2:
                // The final true shows a 24-hour clock. EventTimeSetListener in mode 1 stores the
                // result as the start time.
                new TimePickerDialog(fragment.requireContext(), new EventTimeSetListener(fragment, 1), fragment.startHour, fragment.startMinute, true).show();
                return;
            case 3:
                // Same for the end time, using EventTimeSetListener mode 0.
                new TimePickerDialog(fragment.requireContext(), new EventTimeSetListener(fragment, 0), fragment.endHour, fragment.endMinute, true).show();
                return;
            case 4:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Both warnings are cleared before the checks, so only the current state of the two
            // date boxes decides what is shown.
            default:
                ((EventBinding) fragment.getBinding()).tvWarningStartDate.setVisibility(View.GONE);
                ((EventBinding) fragment.getBinding()).tvWarningEndDate.setVisibility(View.GONE);
                Editable startDateText = ((EventBinding) fragment.getBinding()).edtStartDate.getText();
                // Only the two date boxes are required; time, summary, location and description
                // may all be empty.
                if (startDateText != null && !StringsKt.isBlank(startDateText)) {
                    Editable endDateText = ((EventBinding) fragment.getBinding()).edtEndDate.getText();
                    if (endDateText != null && !StringsKt.isBlank(endDateText)) {
                        StringBuilder eventInfo = new StringBuilder("BEGIN:VEVENT");
                        // Values are inserted as typed with no escaping, so a newline typed into a
                        // field starts a new line in the block.
                        String summary = NativeAdBinder.textOf(((EventBinding) fragment.getBinding()).edtEvent);
                        String location = NativeAdBinder.textOf(((EventBinding) fragment.getBinding()).edtLocation);
                        String description = NativeAdBinder.textOf(((EventBinding) fragment.getBinding()).edtDescription);
                        // The summary and location lines are left out when blank.
                        if (!StringsKt.isBlank(summary)) {
                            eventInfo.append("\nSUMMARY:").append(summary);
                        }
                        if (!StringsKt.isBlank(location)) {
                            eventInfo.append("\nLOCATION:").append(location);
                        }
                        // Builds the stamp from the stored fields, with seconds fixed at 00 and no
                        // Z suffix, so it stays local time. The month is zero-based, so 2024, 4, 7, 9, 3 gives "20240507T090300".
                        String startDate = String.format(Locale.US, "%d%02d%02dT%02d%02d00", Arrays.copyOf(new Object[]{fragment.startYear, fragment.startMonth + 1, fragment.startDay, fragment.startHour, fragment.startMinute},5));
                        eventInfo.append("\nDTSTART:").append(startDate);
                        String endDate = String.format(Locale.US, "%d%02d%02dT%02d%02d00",Arrays.copyOf(new Object[]{fragment.endYear, fragment.endMonth + 1, fragment.endDay, fragment.endHour, fragment.endMinute},5));
                        eventInfo.append("\nDTEND:").append(endDate);
                        // DESCRIPTION is written even when blank. For summary Meet, no location
                        // and no description, the lines are BEGIN:VEVENT, SUMMARY:Meet,
                        // DTSTART:..., DTEND:..., DESCRIPTION: and END:VEVENT, joined by \n.
                        eventInfo.append("\nDESCRIPTION:").append(description);
                        eventInfo.append("\nEND:VEVENT");
                        String result = eventInfo.toString();
                        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                        // Saved under type EVENT, with the same QR_CODE and generated values the
                        // other create screens use.
                        CodeContent codeContent = new CodeContent("EVENT", result, "QR_CODE", "generated", currentTimeMillis);
                        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                        // Launched in a new IO scope, so the click returns at once and the save
                        // runs off the UI thread.
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEventCoroutine(fragment, codeContent, null));
                        return;
                    }
                }
                // Reached when the start or the end date is empty. Each warning is decided on its own,
                // so both can show.
                Editable startText = ((EventBinding) fragment.getBinding()).edtStartDate.getText();
                if (startText == null || StringsKt.isBlank(startText)) {
                    ((EventBinding) fragment.getBinding()).tvWarningStartDate.setVisibility(View.VISIBLE);
                }
                Editable endText =((EventBinding) fragment.getBinding()).edtEndDate.getText();
                if (endText == null || StringsKt.isBlank(endText)) {
                    ((EventBinding) fragment.getBinding()).tvWarningEndDate.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
