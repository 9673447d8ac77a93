/*
 * Handles back and done for TiktokCreateFragment. Action 0 finishes the host activity when
 * attached; any other value validates the URL field and launches TiktokSaveCoroutine on the IO
 * dispatcher with a TIKTOK CodeContent. A blank field shows the inline tvWarning, while non-blank
 * text that fails the prefix check shows the invalid-URL toast instead, so each failure gets its
 * own feedback.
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

import app.util.NativeAdBinder;
import app.qrcode.model.CodeContent;
import app.ui.binding.FragmentCreateTiktokBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Calendar;

public final class TiktokClickListener implements View.OnClickListener {
    public final int action;
    public final TiktokCreateFragment fragment;

    public TiktokClickListener(TiktokCreateFragment tiktokCreateFragment, int action) {
        this.action = action;
        this.fragment = tiktokCreateFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // Clears the inline warning from a previous blank attempt before validating again.
                TiktokCreateFragment tiktokCreateFragment = this.fragment;
                ((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).tvWarning.setVisibility(View.GONE);
                Editable text = ((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).edtUrlTiktok.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    if (NativeAdBinder.startsWith(((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).edtUrlTiktok, "https://www.tiktok.com", true) || NativeAdBinder.startsWith(((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).edtUrlTiktok, "http://www.tiktok.com", true)) {
                        String url = NativeAdBinder.textOf(((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).edtUrlTiktok);
                        // The saved record holds TIKTOK, the URL text, QR_CODE, generated and the
                        // current time in milliseconds.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TiktokSaveCoroutine(tiktokCreateFragment, new CodeContent("TIKTOK", url, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                        return;
                    }
                    Toast.makeText(tiktokCreateFragment.requireContext(), tiktokCreateFragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((FragmentCreateTiktokBinding) tiktokCreateFragment.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                return;
        }
    }
}
