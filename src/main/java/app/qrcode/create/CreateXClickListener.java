/*
 * Handles the back and done buttons of the X-link screen, choosing the action by the kind given at
 * construction. Back finishes the host activity. Done hides the warning, shows it again for a
 * blank URL, and shows a toast for a URL that passes neither the https nor the http prefix check.
 * An accepted URL becomes a CodeContent stamped with the current time, saved in a background
 * coroutine.
 */
package app.qrcode.create;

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

import java.util.Calendar;

import app.qrcode.model.CodeContent;
import app.ui.binding.XBinding;
import app.util.NativeAdBinder;

public final class CreateXClickListener implements View.OnClickListener {
    /**
     * 0 is the back action; any other value runs the save path.
     */
    public final int kind;
    public final CreateXFragment fragment;

    public CreateXClickListener(CreateXFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateXFragment fragment = this.fragment;
                // Null when the fragment is detached, and then the click does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null)
                    activity.finish();
                return;
            default:
                CreateXFragment fragment2 = this.fragment;
                ((XBinding) fragment2.getBinding()).tvWarning.setVisibility(View.GONE);
                Editable urlText = ((XBinding) fragment2.getBinding()).edtUrlX.getText();
                // Null, empty or whitespace-only text all count as missing and stop here.
                if (urlText == null || StringsKt.isBlank((CharSequence) urlText)) {
                    ((XBinding) fragment2.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                // Either prefix is accepted; the second check runs only when the first fails,
                // because || short-circuits.
                if (NativeAdBinder.startsWith(((XBinding) fragment2.getBinding()).edtUrlX, "https://x.com/", true) ||
                        NativeAdBinder.startsWith(((XBinding) fragment2.getBinding()).edtUrlX, "http://x.com/", true)) {
                    String url = NativeAdBinder.textOf(((XBinding) fragment2.getBinding()).edtUrlX);
                    // Milliseconds since the epoch, stored as the record's timestamp.
                    long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                    CodeContent codeContent = new CodeContent("X", url, "QR_CODE", "generated", currentTimestamp);
                    // A fresh IO-dispatcher scope runs SaveXCoroutine off the main thread; the
                    // click handler returns without waiting.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveXCoroutine(fragment2, codeContent, null));
                } else {
                    // requireContext throws if the fragment has detached by the time this branch
                    // runs.
                    Toast toast = Toast.makeText(fragment2.requireContext(),
                            fragment2.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT);
                    toast.show();
                }
        }
    }
}
