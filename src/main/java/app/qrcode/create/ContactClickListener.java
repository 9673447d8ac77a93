/*
 * Handles the two buttons of the contact-creation screen. Action 0 closes the host activity. Any
 * other action validates the form, builds a vCard 3.0 string from the filled fields, wraps it in a
 * CodeContent and hands it to ContactSaveCoroutine on the IO dispatcher. Name and telephone are
 * required; email is optional but must match QrUtilsKt.emailPattern when given; company, address
 * and website are included only when not blank. A failed check shows inline warnings or a toast
 * and does not start the coroutine.
 */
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

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means back, and every other value means done.
     */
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
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Any action other than 0 is the done button. Both warnings are hidden first so a
            // warning left from an earlier failed attempt clears. The code after the nested ifs
            // re-shows only the warnings for fields that are still blank.
            default:
                ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningName.setVisibility(View.GONE);
                ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningPhone.setVisibility(View.GONE);
                Editable nameText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName.getText();
                // A null or whitespace-only name skips the whole save path and drops to the
                // warning code below the nested ifs.
                if (nameText != null && !StringsKt.isBlank(nameText)) {
                    Editable phoneText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtTelephone.getText();
                    if (phoneText != null && !StringsKt.isBlank(phoneText)) {
                        Editable emailCheckText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail.getText();
                        Intrinsics.checkNotNullExpressionValue(emailCheckText, "getText(...)");
                        // Email is optional, so its format is checked only when something other
                        // than whitespace was typed. A mismatch with emailPattern shows the
                        // invalid-email toast and returns before any vCard is built.
                        if (!StringsKt.isBlank(emailCheckText)) {
                            String email = NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail);
                            Intrinsics.checkNotNullParameter(email, "str");
                            if (!QrUtilsKt.emailPattern.matcher(email).matches()) {
                                Toast.makeText(createContactFragment.requireContext(), createContactFragment.requireContext().getString(R.string.Invalid_email_format), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Starts empty so no EMAIL line is written when the email field is blank,
                        // whereas the phone list always holds exactly one entry.
                        List emails = new ArrayList();
                        String name = NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName);
                        List phones = CollectionsKt.mutableListOf(new String[]{NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtTelephone)});
                        Editable companyText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtCompany.getText();
                        Intrinsics.checkNotNullExpressionValue(companyText, "getText(...)");
                        // Optional fields become null when blank, and TextUtils.isEmpty(null) is
                        // true, so a null here leaves that vCard property out.
                        String company = StringsKt.isBlank(companyText) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtCompany);
                        Editable emailText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail.getText();
                        Intrinsics.checkNotNullExpressionValue(emailText, "getText(...)");
                        if (!StringsKt.isBlank(emailText)) {
                            emails = CollectionsKt.mutableListOf(new String[]{NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtEmail)});
                        }
                        Editable addressText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtAddress.getText();
                        Intrinsics.checkNotNullExpressionValue(addressText, "getText(...)");
                        String address = StringsKt.isBlank(addressText) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtAddress);
                        Editable websiteText = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtLinkWeb.getText();
                        Intrinsics.checkNotNullExpressionValue(websiteText, "getText(...)");
                        String website = StringsKt.isBlank(websiteText) ? null : NativeAdBinder.textOf(((FragmentCreateContactBinding) createContactFragment.getBinding()).edtLinkWeb);
                        StringBuilder builder = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
                        if (!TextUtils.isEmpty(name)) {
                            builder.append("N:".concat(name));
                        }
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.append("\nFN:null");
                        }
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
                        // Emails and phones come after the single-valued properties, one EMAIL or
                        // TEL line per non-empty list entry, so the property order is N, ADR, ORG,
                        // URL, EMAIL, TEL.
                        if (!emails.isEmpty()) {
                            Iterator emailIterator = emails.iterator();
                            while (emailIterator.hasNext()) {
                                String emailEntry = (String) emailIterator.next();
                                if (!TextUtils.isEmpty(emailEntry)) {
                                    builder.append("\nEMAIL:".concat(emailEntry));
                                }
                            }
                        }
                        if (!phones.isEmpty()) {
                            Iterator phoneIterator = phones.iterator();
                            while (phoneIterator.hasNext()) {
                                String phoneEntry = (String) phoneIterator.next();
                                if (!TextUtils.isEmpty(phoneEntry)) {
                                    builder.append("\nTEL:".concat(phoneEntry));
                                }
                            }
                        }
                        String vcard = builder.append("\nEND:VCARD").toString();
                        Intrinsics.checkNotNullExpressionValue(vcard, "buildString(...)");
                        // The record carries the type CONTACT, the vCard text, the strings QR_CODE
                        // and generated, and the current time in milliseconds. It is launched in a
                        // new scope on Dispatchers.IO so the view-model save runs off the main
                        // thread. This method returns at once, and the UI update comes later from
                        // ContactSaveCoroutine.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactSaveCoroutine(createContactFragment, new CodeContent("CONTACT", vcard, "QR_CODE", "generated", Calendar.getInstance().getTimeInMillis()), null));
                        return;
                    }
                }
                // Reached when name or telephone is blank. Each field is re-read and its warning
                // set on its own, so both warnings show when both fields are blank; the email is
                // not checked on this path.
                Editable nameInput = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtName.getText();
                if (nameInput == null || StringsKt.isBlank(nameInput)) {
                    ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningName.setVisibility(View.VISIBLE);
                }
                Editable phoneInput = ((FragmentCreateContactBinding) createContactFragment.getBinding()).edtTelephone.getText();
                if (phoneInput == null || StringsKt.isBlank(phoneInput)) {
                    ((FragmentCreateContactBinding) createContactFragment.getBinding()).tvWarningPhone.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
