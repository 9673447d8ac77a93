/*
 * Click handler shared by the back and done icons of CreateInstagramFragment, with the action
 * value chosen at construction deciding the branch. The back branch finishes the hosting activity.
 * The done branch checks the URL field, showing a warning for empty input or a toast for an
 * unaccepted prefix. Otherwise it packs the text into a CodeContent and launches
 * SaveInstagramQrCodeJob. That job saves through the fragment's viewModel and posts the stored
 * entry back to the UI thread.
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

import app.ui.binding.FragmentCreateInstagramBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import app.qrcode.model.CodeContent;
import app.util.NativeAdBinder;

import java.util.Calendar;

public final class InstagramClickListener implements View.OnClickListener {
    // 0: back button, any other value: done button
    public final int action;
    /**
     * Binding and views are read through this fragment at click time, not captured when the
     * listener is built.
     */
    public final CreateInstagramFragment fragment;

    public InstagramClickListener(CreateInstagramFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            CreateInstagramFragment fragment = this.fragment;
            FragmentCreateInstagramBinding binding = fragment.getBinding();
            // Hiding the warning first clears one left from an earlier empty attempt once text has
            // been entered.
            binding.tvWarning.setVisibility(View.GONE);
            Editable text = fragment.getBinding().edtUrlInstagram.getText();
            // Null and whitespace-only text both count as empty: "   " is blank, so the warning
            // shows and nothing is saved.
            if (text != null && !StringsKt.isBlank(text)) {
                if (!NativeAdBinder.startsWith(fragment.getBinding().edtUrlInstagram, "https://www.instagram.com/", true)
                        && !NativeAdBinder.startsWith(fragment.getBinding().edtUrlInstagram, "https://instagram.com/", true)) {
                    Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
                } else {
                    // The entry has type "INSTAGRAM", format "QR_CODE", the string "generated" and
                    // the current time in milliseconds, with the field's content taken through
                    // NativeAdBinder.contentOf.
                    CodeContent codeContent = new CodeContent("INSTAGRAM", NativeAdBinder.contentOf(fragment.getBinding().edtUrlInstagram), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis());
                    // Saving runs in a coroutine started on Dispatchers.IO rather than inside the click
                    // handler.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveInstagramQrCodeJob(fragment, codeContent, null));
                }
            } else {
                fragment.getBinding().tvWarning.setVisibility(View.VISIBLE);
            }
        } else {
            // getActivity is null once the fragment is detached, so a late click then does
            // nothing.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
