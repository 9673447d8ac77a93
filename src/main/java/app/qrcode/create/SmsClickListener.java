/*
 * Handles the SMS form's buttons. One closes the screen; the other builds an SMSTO string from the
 * phone and message fields and saves it through SaveFormCoroutine with kind 6. Only the phone is
 * required; the message may be empty.
 */
package app.qrcode.create;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

import app.qrcode.model.CodeContent;
import app.util.NativeAdBinder;
import kotlin.text.StringsKt;

/**
 * Action 0 finishes the activity; any other value saves the SMS code. A blank number shows
 * tvWarningPhone and nothing is saved.
 */
public final class SmsClickListener implements View.OnClickListener {
    public final CreateSmsFragment fragment;
    public final int action;

    public SmsClickListener(CreateSmsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CreateSmsFragment fragment = this.fragment;
        if (this.action == 0) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        String phone = NativeAdBinder.textOf(fragment.getBinding().edtPhone);
        boolean blank = StringsKt.isBlank(phone);
        // Set on every save click, so a warning left from an earlier blank attempt is hidden once
        // a number is present.
        fragment.getBinding().tvWarningPhone.setVisibility(blank ? View.VISIBLE : View.GONE);
        if (!blank) {
            // The phone is used untrimmed and the message may be empty. Phone 555 with message hi
            // gives SMSTO:555:hi, and an empty message gives SMSTO:555:.
            String sms = "SMSTO:" + phone + ":" + NativeAdBinder.textOf(fragment.getBinding().edtMessage);
            SaveFormCoroutine.launch(fragment, fragment.viewModel, new CodeContent("SMS", sms, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), 6);
        }
    }
}
