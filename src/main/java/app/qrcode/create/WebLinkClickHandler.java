/*
 * Handles the web-link form's buttons. Back finishes the activity; save accepts a link that begins
 * with an http or https scheme and stores it as a WEB code through SaveFormCoroutine with kind 11.
 * Every other input, including empty text, gets the invalid-URL toast.
 */
package app.qrcode.create;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Calendar;

import app.qrcode.model.CodeContent;
import app.util.NativeAdBinder;

/**
 * Id 0 finishes the activity; any other id saves the link as a "WEB" code. The form has no warning
 * view, so an empty link or one without an http(s) scheme only gets the invalid-URL toast.
 */
public final class WebLinkClickHandler implements View.OnClickListener {
    public final CreateWebLinkFragment fragment;
    public final int id;

    public WebLinkClickHandler(CreateWebLinkFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        CreateWebLinkFragment fragment = this.fragment;
        if (this.id == 0) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // There are two tests because either scheme is accepted; the order they run in does not
        // change the outcome.
        if (NativeAdBinder.startsWith(fragment.getBinding().edtLinkWeb, "https://", true) || NativeAdBinder.startsWith(fragment.getBinding().edtLinkWeb, "http://", true)) {
            CodeContent codeContent = new CodeContent("WEB", NativeAdBinder.textOf(fragment.getBinding().edtLinkWeb), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis());
            // The content is the field text as typed, and dateTime is the current time in
            // milliseconds.
            SaveFormCoroutine.launch(fragment, fragment.viewModel, codeContent, 11);
        } else {
            Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
        }
    }
}
