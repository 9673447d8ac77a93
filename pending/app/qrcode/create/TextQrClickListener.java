package app.qrcode.create;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import app.util.NativeAdBinder;
import app.model.CodeContent;
import app.ui.binding.FragmentCreateTextBinding;

import java.util.Calendar;

/**
 * Action 0 is the back button; any other value is the done button.
 */
public final class TextQrClickListener implements View.OnClickListener {
    public final int action;
    public final TextCreateFragment fragment;

    public TextQrClickListener(TextCreateFragment textCreateFragment, int action) {
        this.action = action;
        this.fragment = textCreateFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // A detached fragment has no activity, so the click then does nothing.
                    activity.finish();
                    return;
                }
                return;
            default:
                TextCreateFragment textCreateFragment = this.fragment;
                ((FragmentCreateTextBinding) textCreateFragment.getBinding()).tvWarningText.setVisibility(8);
                Editable text = ((FragmentCreateTextBinding) textCreateFragment.getBinding()).edtText.getText();
                if (text != null && !i7.m_2.x(text)) {
                    // The timestamp is the click time in epoch milliseconds.
                    k7.x_2.m(k7.x_2.a(k7.G_2.b), null, new TextSaveCoroutine(textCreateFragment, new CodeContent("TEXT", NativeAdBinder.textOf(((FragmentCreateTextBinding) textCreateFragment.getBinding()).edtText), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null), 3);
                    return;
                }
                ((FragmentCreateTextBinding) textCreateFragment.getBinding()).tvWarningText.setVisibility(0);
                return;
        }
    }
}
