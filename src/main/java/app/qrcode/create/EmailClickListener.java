/*
 * Handles the two buttons of the e-mail create screen. Back closes the screen. Done validates the
 * address and turns address, subject and body into a mailto: string that is saved as a generated
 * QR code. EmailFragment creates one listener per button, with mode 0 or 1, and the listener reads
 * the fragment's binding directly. The CodeContent is built here on the UI thread and handed to
 * SaveEmailCoroutine, which is launched on the IO dispatcher and stores it through the fragment's
 * view model.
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
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import app.util.NativeAdBinder;
import app.qr.QrUtilsKt;
import app.ui.binding.EmailBinding;
import app.qrcode.model.CodeContent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

/**
 * One instance is made per button, and the mode fixed at construction picks the branch taken in
 * onClick.
 */
public final class EmailClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value saves the entered e-mail code
    public final int mode;
    public final EmailFragment fragment;

    public EmailClickListener(EmailFragment emailFragment, int mode) {
        this.mode = mode;
        this.fragment = emailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            final EmailFragment fragment = this.fragment;
            switch (this.mode) {
                case 0:
                    // getActivity() returns null once the fragment is detached, and then the click
                    // does nothing.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                // Save path: hide any old warning, show the warning for a blank address, show a
                // toast for a malformed one, and only then build and save the code. Each failure
                // returns before anything is saved.
                default:
                    ((EmailBinding) fragment.getBinding()).tvWarningEmail.setVisibility(View.GONE);
                    Editable emailText = ((EmailBinding) fragment.getBinding()).edtEmail.getText();
                    if (emailText == null || StringsKt.isBlank(emailText)) {
                        ((EmailBinding) fragment.getBinding()).tvWarningEmail.setVisibility(View.VISIBLE);
                        return;
                    }
                    String enteredEmail = NativeAdBinder.textOf(((EmailBinding) fragment.getBinding()).edtEmail);
                    // matches() requires the whole text to fit QrUtilsKt.emailPattern, not just a
                    // part of it.
                    if (!QrUtilsKt.emailPattern.matcher(enteredEmail).matches()) {
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.Invalid_email_format), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String email = NativeAdBinder.textOf(((EmailBinding) fragment.getBinding()).edtEmail);
                    String subject = NativeAdBinder.textOf(((EmailBinding) fragment.getBinding()).edtSubject);
                    String body = NativeAdBinder.textOf(((EmailBinding) fragment.getBinding()).edtBody);
                    // Subject and body are percent-encoded so that '&' or '?' inside them cannot
                    // split the query. Spaces become %20, so "Hi & bye" becomes "Hi%20%26%20bye". The
                    // address is not encoded.
                    String encodedSubject = URLEncoder.encode(subject, "UTF-8").replace("+", "%20");
                    String encodedBody = URLEncoder.encode(body, "UTF-8").replace("+", "%20");
                    String formattedEmail = NativeAdBinder.newBuilder("mailto:", email, "?subject=", encodedSubject, "&body=").append(encodedBody).toString();
                    // The creation time is stored with the record in epoch milliseconds.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    CodeContent codeContent = new CodeContent("EMAIL", formattedEmail, "QR_CODE", "generated", currentTimeMillis);
                    // A new scope is created per click and has no link to the fragment lifecycle,
                    // so the save goes on after the listener returns.
                    CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEmailCoroutine(fragment, codeContent, null));
                    return;
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; the
            // exception is rethrown as it is.
            throw sneakyThrow(e);
        }
    }

    // Passes the checked exception on unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the checked exception as unchecked. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
