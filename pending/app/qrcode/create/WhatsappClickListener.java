package app.qrcode.create;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import ads.NativeAdBinder;
import app.ui.binding.WhatsappBinding;
import model.CodeContent;

import java.util.Calendar;

/**
 * Serves both header buttons of the WhatsApp screen. The mode decides whether the screen closes or
 * the link is checked and saved.
 */
public final class WhatsappClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value saves the entered WhatsApp link
    public final int mode;
    public final WhatsappFragment fragment;

    public WhatsappClickListener(WhatsappFragment whatsappFragment, int i) {
        this.mode = i;
        this.fragment = whatsappFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        final WhatsappFragment wft = this.fragment;
        switch (i) {
            case 0:
                Activity activity = wft.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                ((WhatsappBinding) wft.getBinding()).tvWarning.setVisibility(8);
                Editable text = ((WhatsappBinding) wft.getBinding()).urlInput.getText();
                if (text == null || i7.m_2.x(text)) {
                    ((WhatsappBinding) wft.getBinding()).tvWarning.setVisibility(0);
                    return;
                }
                if (!NativeAdBinder.startsWith(((WhatsappBinding) wft.getBinding()).urlInput, "https://www.whatsapp.com", true)) {
                    if (!NativeAdBinder.startsWith(((WhatsappBinding) wft.getBinding()).urlInput, "http://www.whatsapp.com", true)) {
                        Toast.makeText(wft.requireContext(), wft.requireContext().getString(R.string.Invalid_url_format), 0).show();
                        return;
                    }
                }
                String url = NativeAdBinder.textOf(((WhatsappBinding) wft.getBinding()).urlInput);
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // The link is stored as typed, with no encoding or trimming applied here.
                CodeContent codeContent = new CodeContent("WHATSAPP", url, "QR_CODE", "generated", currentTimeMillis);
                k7.w_2 coroutineScope = k7.x_2.a(k7.G_2.b);
                k7.x_2.m(coroutineScope, null, new SaveWhatsappCoroutine(wft, codeContent, null), 3);
                return;
        }
    }
}
