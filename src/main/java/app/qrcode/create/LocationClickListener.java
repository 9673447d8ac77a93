/*
 * Handles the two buttons of the location form. One closes the screen; the other turns the
 * latitude and longitude fields into a geo string and hands it to SaveFormCoroutine with kind 5.
 * Each field goes through number(), which both trims and validates, so only text that
 * Double.parseDouble accepts reaches the saved string.
 */
package app.qrcode.create;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

import app.qrcode.model.CodeContent;
import app.ui.binding.FragmentCreateLocationBinding;
import app.util.NativeAdBinder;

/**
 * Action 0 finishes the activity; any other value saves the location. A blank or non-numeric
 * latitude or longitude shows tvWarning and nothing is saved.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final CreateLocationFragment fragment;
    public final int action;

    public LocationClickListener(CreateLocationFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CreateLocationFragment fragment = this.fragment;
        if (this.action == 0) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        FragmentCreateLocationBinding binding = fragment.getBinding();
        String lat = number(binding.edtLatitude);
        String lng = number(binding.edtLongitude);
        // One visibility update covers both outcomes: a single bad field is enough to show the
        // warning, and a valid pair hides a warning left from an earlier attempt.
        binding.tvWarning.setVisibility(lat == null || lng == null ? View.VISIBLE : View.GONE);
        if (lat != null && lng != null) {
            // Each trimmed value appears twice. For example, 48.85 and 2.35 give
            // geo:48.85,2.35?q=48.85,2.35. The text is kept as typed, not rebuilt from the parsed
            // double.
            String geo = "geo:" + lat + "," + lng + "?q=" + lat + "," + lng;
            SaveFormCoroutine.launch(fragment, fragment.viewModel, new CodeContent("LOCATION", geo, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), 5);
        }
    }

    /** The trimmed field text when it is a number, else null. */
    private static String number(EditText input) {
        String text = NativeAdBinder.textOf(input).trim();
        try {
            // The parsed value is only a validity test and is discarded. Surrounding spaces were
            // already trimmed, so " 12.5 " is saved as 12.5.
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
