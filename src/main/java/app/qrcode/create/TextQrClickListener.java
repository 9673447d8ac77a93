/*
 * Click handler shared by the back and done buttons of TextCreateFragment, chosen by action.
 * Action 0 finishes the host activity if one is attached. Any other value checks the text field
 * and, when it is not blank, launches TextSaveCoroutine on the IO dispatcher with a TEXT
 * CodeContent.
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

import app.util.NativeAdBinder;
import app.qrcode.model.CodeContent;
import app.ui.binding.FragmentCreateTextBinding;

import java.util.Calendar;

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
                    activity.finish();
                    return;
                }
                return;
            default:
                // The warning is hidden before the check so that one left from an earlier blank
                // attempt clears once text is entered.
                TextCreateFragment textCreateFragment = this.fragment;
                ((FragmentCreateTextBinding) textCreateFragment.getBinding()).tvWarningText.setVisibility(View.GONE);
                Editable text = ((FragmentCreateTextBinding) textCreateFragment.getBinding()).edtText.getText();
                // Null or whitespace-only text skips the save and re-shows the warning. The record
                // carries TEXT, the field's text, QR_CODE, generated and the current time in
                // milliseconds, and the save runs off the main thread.
                if (text != null && !StringsKt.isBlank(text)) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextSaveCoroutine(textCreateFragment, new CodeContent("TEXT", NativeAdBinder.textOf(((FragmentCreateTextBinding) textCreateFragment.getBinding()).edtText), "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                    return;
                }
                ((FragmentCreateTextBinding) textCreateFragment.getBinding()).tvWarningText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
