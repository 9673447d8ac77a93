package app.qrcode.create;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.qr.QrUtilsKt;
import app.util.NativeAdBinder;
import app.qrcode.model.CodeContent;
import app.ui.binding.FragmentCreateContactBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Contact create screen: action 0 finishes the activity; any other value validates the form and
 * saves it as a vCard "CONTACT" entry.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final CreateContactFragment fragment;

    public ContactClickListener(CreateContactFragment createContactFragment, int action) {
        this.action = action;
        this.fragment = createContactFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateContactFragment createContactFragment = this.fragment;
        switch (action) {
            case 0:
                Activity activity = createContactFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningName.setVisibility(8);
                ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningPhone.setVisibility(8);
                Editable text = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    Editable text2 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtPhone.getText();
                    if (text2 != null && !StringsKt.isBlank(text2)) {
                        Editable text5 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail.getText();
                        Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                        // Email is optional; when filled it must match QrUtilsKt.emailPattern in
                        // full, since matches() covers the whole string.
                        if (!StringsKt.isBlank(text5)) {
                            String email = NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail);
                            Pattern emailPattern = QrUtilsKt.emailPattern;
                            Intrinsics.checkNotNullParameter(email, "str");
                            if (!QrUtilsKt.emailPattern.matcher(email).matches()) {
                                // An invalid email only toasts; nothing is saved and both warnings
                                // stay hidden.
                                Toast.makeText(createContactFragment.requireContext(), createContactFragment.requireContext().getString(R.string.Invalid_email_format), 0).show();
                                return;
                            }
                        }
                        new ArrayList();
                        // Stays empty unless an email was entered, in which case it holds that
                        // single address.
                        List emails = new ArrayList();
                        String name = NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName);
                        // The phone list always holds exactly one element, the field text.
                        List phones = CollectionsKt.mutableListOf(new String[]{NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtPhone)});
                        Editable text6 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtCompany.getText();
                        Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                        // Company, address and website become null on the same check that flags
                        // required fields, so their vCard lines are dropped.
                        String company = StringsKt.isBlank(text6) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtCompany);
                        Editable text7 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail.getText();
                        Intrinsics.checkNotNullExpressionValue(text7, "getText(...)");
                        if (!StringsKt.isBlank(text7)) {
                            emails = CollectionsKt.mutableListOf(new String[]{NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail)});
                        }
                        Editable text8 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtAddress.getText();
                        Intrinsics.checkNotNullExpressionValue(text8, "getText(...)");
                        String address = StringsKt.isBlank(text8) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtAddress);
                        Editable text9 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtWebsite.getText();
                        Intrinsics.checkNotNullExpressionValue(text9, "getText(...)");
                        String website = StringsKt.isBlank(text9) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtWebsite);
                        // The header ends in a newline, so N needs none; every later field starts
                        // with its own. Example: name Ann, phone 555 gives
                        // BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:555\nEND:VCARD.
                        StringBuilder builder = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
                        if (!TextUtils.isEmpty(name)) {
                            builder.append("N:".concat(name));
                        }
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.append("\nFN:null");
                        }
                        // Lines come out in the order N, ADR, ORG, URL, EMAIL, TEL.
                        if (!TextUtils.isEmpty(address)) {
                            builder.append("\nADR:".concat(address));
                        }
                        if (!TextUtils.isEmpty(company)) {
                            builder.append("\nORG:".concat(company));
                        }
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.append("\nTITLE:null");
                        }
                        if (!TextUtils.isEmpty(website)) {
                            builder.append("\nURL:".concat(website));
                        }
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.append("\nNOTE:null");
                        }
                        if (!emails.isEmpty()) {
                            Iterator it = emails.iterator();
                            while (it.hasNext()) {
                                String str4 = (String) it.next();
                                // Empty entries in either list are skipped rather than written as
                                // bare keys.
                                if (!TextUtils.isEmpty(str4)) {
                                    builder.append("\nEMAIL:".concat(str4));
                                }
                            }
                        }
                        if (!phones.isEmpty()) {
                            Iterator it2 = phones.iterator();
                            while (it2.hasNext()) {
                                String str5 = (String) it2.next();
                                if (!TextUtils.isEmpty(str5)) {
                                    builder.append("\nTEL:".concat(str5));
                                }
                            }
                        }
                        String vcard = builder.append("\nEND:VCARD").toString();
                        Intrinsics.checkNotNullExpressionValue(vcard, "buildString(...)");
                        // The vCard text itself is the stored content, timestamped at click time
                        // in epoch milliseconds.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactSaveCoroutine(createContactFragment, new CodeContent("CONTACT", vcard, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                        return;
                    }
                }
                // Reached when name or phone fails; each failing field shows its own warning, so
                // both can appear together.
                Editable text3 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName.getText();
                if (text3 == null || StringsKt.isBlank(text3)) {
                    ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningName.setVisibility(0);
                }
                Editable text4 = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtPhone.getText();
                if (text4 == null || StringsKt.isBlank(text4)) {
                    ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningPhone.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
