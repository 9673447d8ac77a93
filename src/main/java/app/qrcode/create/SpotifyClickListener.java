/*
 * Handles the Spotify form's buttons. Back finishes the activity; save checks the link and, when
 * it passes, stores it as a SPOTIFY code through SaveFormCoroutine with kind 7. A blank field
 * shows the inline warning. Non-blank text with the wrong prefix gets the invalid-URL toast
 * instead, and the warning stays hidden.
 */
package app.qrcode.create;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Calendar;

import app.qrcode.model.CodeContent;
import app.util.NativeAdBinder;
import kotlin.text.StringsKt;

/**
 * Action 0 finishes the activity; any other value checks the Spotify link and saves it.
 */
public final class SpotifyClickListener implements View.OnClickListener {
    public final CreateSpotifyFragment fragment;
    public final int action;

    public SpotifyClickListener(CreateSpotifyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CreateSpotifyFragment fragment = this.fragment;
        if (this.action == 0) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Hidden first, so the warning appears only after a blank attempt and clears on the next
        // click.
        fragment.getBinding().tvWarning.setVisibility(View.GONE);
        if (StringsKt.isBlank(NativeAdBinder.textOf(fragment.getBinding().edtUrlSpotify))) {
            fragment.getBinding().tvWarning.setVisibility(View.VISIBLE);
        } else if (NativeAdBinder.startsWith(fragment.getBinding().edtUrlSpotify, "https://open.spotify.com/", true)) {
            CodeContent codeContent = new CodeContent("SPOTIFY", NativeAdBinder.textOf(fragment.getBinding().edtUrlSpotify), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis());
            SaveFormCoroutine.launch(fragment, fragment.viewModel, codeContent, 7);
        } else {
            Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
        }
    }
}
