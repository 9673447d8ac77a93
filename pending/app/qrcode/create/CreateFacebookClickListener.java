package app.qrcode.create;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Calendar;

import app.data.CodeContent;
import app.ui.binding.FacebookBinding;
import app.util.EditTextExtensions;

/**
 * Kind 0 closes the screen. Any other kind checks the Facebook URL and saves it.
 */
public final class CreateFacebookClickListener implements View.OnClickListener {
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
                // Null when the fragment is detached, and back then does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null)
                    activity.finish();
                return;
            default:
                CreateFacebookFragment fragment2 = this.fragment;
                ((FacebookBinding) fragment2.getBinding()).tvWarning.setVisibility(View.GONE);
                // The warning is reset before reading, so only the current input decides whether
                // it shows.
                Editable urlText = ((FacebookBinding) fragment2.getBinding()).edtUrl.getText();
                // Null or failing text shows the warning and stops before any save.
                if (urlText == null || i7.m_2.x((CharSequence) urlText)) {
                    ((FacebookBinding) fragment2.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                if (EditTextExtensions.textStartsWith(((FacebookBinding) fragment2.getBinding()).edtUrl, "https://www.facebook.com/", true)) {
                    String url = EditTextExtensions.getTextString(((FacebookBinding) fragment2.getBinding()).edtUrl);
                    // The timestamp in epoch milliseconds records when the code was generated.
                    long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                    CodeContent codeContent = new CodeContent("FACEBOOK", url, "QR_CODE", "generated", currentTimestamp);
                    k7.x_2.m(k7.x_2.a(k7.G_2.b), null, new SaveFacebookCoroutine(fragment2, codeContent, null), 3);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(fragment2.requireContext(),
                            fragment2.requireContext().getString(R.string.Invalid_url_format), 0);
                    toast.show();
                }
        }
    }
}
