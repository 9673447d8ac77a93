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
 * Viber create screen bound to ScanHomeFragment; action 0 finishes the activity, any other value
 * validates and saves the URL.
 */
public final class ViberClickListener implements View.OnClickListener {
    public final int action;
    public final ScanHomeFragment fragment;

    public ViberClickListener(ScanHomeFragment scanHomeFragment, int action) {
        this.action = action;
        this.fragment = scanHomeFragment;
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
                ScanHomeFragment scanHomeFragment = this.fragment;
                ((FragmentCreateViberBinding) scanHomeFragment.getBinding()).tvWarning.setVisibility(8);
                Editable text = ((FragmentCreateViberBinding) scanHomeFragment.getBinding()).edtUrl.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    if (NativeAdBinder.startsWith(((FragmentCreateViberBinding) scanHomeFragment.getBinding()).edtUrl, "https://www.viber.com", true) || NativeAdBinder.startsWith(((FragmentCreateViberBinding) scanHomeFragment.getBinding()).edtUrl, "http://www.viber.com", true)) {
                        String url = NativeAdBinder.textOf(((FragmentCreateViberBinding) scanHomeFragment.getBinding()).edtUrl);
                        // Stored as a "VIBER" entry holding the raw field text, timestamped at
                        // click time.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViberSaveCoroutine(scanHomeFragment, new CodeContent("VIBER", url, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                        return;
                    }
                    Toast.makeText(scanHomeFragment.requireContext(), scanHomeFragment.requireContext().getString(R.string.Invalid_url_format), 0).show();
                    return;
                }
                ((FragmentCreateViberBinding) scanHomeFragment.getBinding()).tvWarning.setVisibility(0);
                return;
        }
    }
}
