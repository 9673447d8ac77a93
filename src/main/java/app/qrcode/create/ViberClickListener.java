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
import app.ui.binding.FragmentCreateViberBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.Calendar;

/**
 * Viber create screen bound to CreateViberFragment; action 0 finishes the activity, any other value
 * validates and saves the URL.
 */
public final class ViberClickListener implements View.OnClickListener {
    /**
     * Compared only with 0, so every other value takes the validate-and-save branch.
     */
    public final int action;
    public final CreateViberFragment fragment;

    public ViberClickListener(CreateViberFragment createViberFragment, int action) {
        this.action = action;
        this.fragment = createViberFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so the click is then ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // The warning is cleared before validating so that one left from an earlier blank
                // attempt disappears.
                CreateViberFragment createViberFragment = this.fragment;
                ((FragmentCreateViberBinding) createViberFragment.getBinding()).tvWarning.setVisibility(View.GONE);
                Editable text = ((FragmentCreateViberBinding) createViberFragment.getBinding()).edtUrl.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    if (NativeAdBinder.startsWith(((FragmentCreateViberBinding) createViberFragment.getBinding()).edtUrl, "https://www.viber.com", true) || NativeAdBinder.startsWith(((FragmentCreateViberBinding) createViberFragment.getBinding()).edtUrl, "http://www.viber.com", true)) {
                        String url = NativeAdBinder.textOf(((FragmentCreateViberBinding) createViberFragment.getBinding()).edtUrl);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViberSaveCoroutine(createViberFragment, new CodeContent("VIBER", url, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                        return;
                    }
                    Toast.makeText(createViberFragment.requireContext(), createViberFragment.requireContext().getString(R.string.Invalid_url_format), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((FragmentCreateViberBinding) createViberFragment.getBinding()).tvWarning.setVisibility(View.VISIBLE);
                return;
        }
    }
}
