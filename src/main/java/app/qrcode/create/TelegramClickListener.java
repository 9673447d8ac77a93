/*
 * Handles the Telegram form's buttons. Back finishes the host activity. Save hides the warning,
 * rejects empty text with the inline warning, accepts only links with one of two prefixes, and
 * launches SaveTelegramCoroutine on a new IO scope with a TELEGRAM record. Any other prefix shows
 * the invalid-URL toast and nothing is saved. Unlike the other forms, it builds and launches its
 * own coroutine instead of calling SaveFormCoroutine.launch.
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

import app.ui.binding.CreateTelegramBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import app.util.NativeAdBinder;
import app.qrcode.model.CodeContent;

import java.util.Calendar;

/**
 * Click handler for CreateTelegramFragment. Action 0 is back, and any other value runs
 * validate-and-save.
 */
public final class TelegramClickListener implements View.OnClickListener {

    /**
     * 0 means back; every other value is treated as save.
     */
    public final int action;
    public final CreateTelegramFragment fragment;

    public TelegramClickListener(CreateTelegramFragment createTelegramFragment, int action) {
        this.action = action;
        this.fragment = createTelegramFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = this.fragment.getActivity();
                // Does nothing if the fragment is no longer attached to an activity.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // The warning is hidden first so that it shows only for the current
                // failure.
                CreateTelegramFragment createTelegramFragment = this.fragment;
                ((CreateTelegramBinding) createTelegramFragment.getBinding()).tvWarning.setVisibility(View.GONE);
                // Read directly from the EditText as an Editable. isBlank is true both for empty
                // text and for text made only of whitespace, such as three spaces.
                Editable text = ((CreateTelegramBinding) createTelegramFragment.getBinding()).edtUrlTelegram.getText();
                // Null or rejected text shows the warning and stops before the
                // prefix check.
                if (text == null || StringsKt.isBlank(text)) {
                    ((CreateTelegramBinding) createTelegramFragment.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                // Only these two prefixes are accepted. Anything else shows a short toast, and
                // nothing is saved.
                if (NativeAdBinder.startsWith(((CreateTelegramBinding) createTelegramFragment.getBinding()).edtUrlTelegram, "https://web.telegram.org", true) || NativeAdBinder.startsWith(((CreateTelegramBinding) createTelegramFragment.getBinding()).edtUrlTelegram, "http://t.me/", true)) {
                    // The record is stamped with the current time in milliseconds.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTelegramCoroutine(createTelegramFragment, new CodeContent("TELEGRAM", NativeAdBinder.textOf(((CreateTelegramBinding) createTelegramFragment.getBinding()).edtUrlTelegram), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                    // launch returns at once. The save and the next screen happen later on the
                    // coroutine, so this handler does not wait for them.
                    return;
                } else {
                    // requireContext throws if the fragment is detached when the click arrives.
                    Toast.makeText(createTelegramFragment.requireContext(), createTelegramFragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
