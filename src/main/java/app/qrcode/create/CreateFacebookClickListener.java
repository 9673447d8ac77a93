/*
 * Handles the back and done buttons of the Facebook-link screen, choosing the action by the kind
 * given at construction. Back finishes the host activity. Done hides the warning, rejects a blank
 * URL by showing the warning, and rejects a URL that fails the Facebook prefix check with a toast.
 * Otherwise it builds a CodeContent stamped with the current time and saves it in a background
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
import app.ui.binding.FragmentCreateFacebookBinding;
import app.util.NativeAdBinder;

public final class CreateFacebookClickListener implements View.OnClickListener {
    /**
     * 0 is the back action; any other value runs the save path.
     */
    public final int kind;
    public final CreateFacebookFragment fragment;

    public CreateFacebookClickListener(CreateFacebookFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateFacebookFragment fragment = this.fragment;
                // getActivity is null when the fragment is detached, and then nothing happens.
                Activity activity = fragment.getActivity();
                if (activity != null)
                    activity.finish();
                return;
            default:
                CreateFacebookFragment fragment2 = this.fragment;
                ((FragmentCreateFacebookBinding) fragment2.getBinding()).tvWarning.setVisibility(View.GONE);
                Editable urlText = ((FragmentCreateFacebookBinding) fragment2.getBinding()).edtUrlFacebook.getText();
                // A null text, an empty one or one of only whitespace counts as missing.
                if (urlText == null || StringsKt.isBlank((CharSequence) urlText)) {
                    ((FragmentCreateFacebookBinding) fragment2.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                // The prefix check runs through NativeAdBinder.startsWith on the field; a failure
                // leads to the toast branch, not the warning.
                if (NativeAdBinder.startsWith(((FragmentCreateFacebookBinding) fragment2.getBinding()).edtUrlFacebook, "https://www.facebook.com/", true)) {
                    String url = NativeAdBinder.textOf(((FragmentCreateFacebookBinding) fragment2.getBinding()).edtUrlFacebook);
                    // Milliseconds since the epoch; becomes the record's timestamp.
                    long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                    CodeContent codeContent = new CodeContent("FACEBOOK", url, "QR_CODE", "generated", currentTimestamp);
                    // A fresh scope on the IO dispatcher, so the save in SaveFacebookCoroutine
                    // runs off the main thread and the click returns at once.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFacebookCoroutine(fragment2, codeContent, null));
                } else {
                    // requireContext throws if the fragment is no longer attached when this runs.
                    Toast toast = Toast.makeText(fragment2.requireContext(),
                            fragment2.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT);
                    toast.show();
                }
        }
    }
}
