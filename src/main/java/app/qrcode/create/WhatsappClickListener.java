/*
 * Handles the back and done buttons of the WhatsApp create screen. Back finishes the host
 * activity. Done requires a non-blank link that starts with the site's https or http address, then
 * saves it unchanged as a WHATSAPP code. The save runs through SaveWhatsappCoroutine on the IO
 * dispatcher, using the view model owned by WhatsappFragment.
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
import app.ui.binding.WhatsappBinding;
import app.qrcode.model.CodeContent;

import java.util.Calendar;

public final class WhatsappClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value saves the entered WhatsApp link
    public final int mode;
    public final WhatsappFragment fragment;

    public WhatsappClickListener(WhatsappFragment whatsappFragment, int mode) {
        this.mode = mode;
        this.fragment = whatsappFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final WhatsappFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // A blank link shows the inline warning, while a filled-in link with the wrong prefix
            // shows a toast, so the two failures look different.
            default:
                ((WhatsappBinding) fragment.getBinding()).tvWarning.setVisibility(View.GONE);
                Editable urlText = ((WhatsappBinding) fragment.getBinding()).edtUrlWhatsapp.getText();
                if (urlText == null || StringsKt.isBlank(urlText)) {
                    ((WhatsappBinding) fragment.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                if (!NativeAdBinder.startsWith(((WhatsappBinding) fragment.getBinding()).edtUrlWhatsapp, "https://www.whatsapp.com", true)) {
                    if (!NativeAdBinder.startsWith(((WhatsappBinding) fragment.getBinding()).edtUrlWhatsapp, "http://www.whatsapp.com", true)) {
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The link is stored as typed, with no encoding. The layout's name field is never
                // read here.
                String url = NativeAdBinder.textOf(((WhatsappBinding) fragment.getBinding()).edtUrlWhatsapp);
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                CodeContent codeContent = new CodeContent("WHATSAPP", url, "QR_CODE", "generated", currentTimeMillis);
                CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                // The save starts in a new IO scope and the click returns without waiting for it.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWhatsappCoroutine(fragment, codeContent, null));
                return;
        }
    }
}
