/*
 * Builds the contact-entry screen. It inflates a layout with six text fields, two header icons and
 * two warning labels, wraps them in a FragmentCreateContactBinding, and attaches click listeners
 * to the two icons. A QrInfoViewModel is reached through a lazy delegate. The delegate's store,
 * extras and factory producers all share one owner Lazy, so the factory that
 * DefaultFactoryProvider picks comes from the same owner. The constructor only builds the
 * delegates; the owner and the view model are produced when first accessed.
 */
package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.ui.binding.FragmentCreateContactBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class CreateContactFragment extends HiltFragmentBase<FragmentCreateContactBinding> {
    /**
     * Reading getValue() on this delegate is what first creates or fetches the QrInfoViewModel;
     * building the delegate in the constructor does not create it.
     */
    public final Lazy viewModel;

    public CreateContactFragment() {
        // Id 0 is used throughout: FragmentOwnerLambda, OwnerProvider and DefaultFactoryProvider all take
        // 0, and the two store providers take 0 and 1.
        final FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 0);
        // LazyThreadSafetyMode.NONE skips locking, so the owner is computed once on first access
        // only if every access happens on one thread; the same Lazy instance feeds all three
        // producers below, so they agree on one owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 0));
        // In the five-argument overload the producers fill, in order, the view model store, the
        // creation extras and the factory slots; DefaultFactoryProvider with id 0 runs its case 0,
        // which prefers the owner's default factory over the fragment's.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
            new StoreProvider(ownerLazy, 0),
            new StoreProvider(ownerLazy, 1),
            new DefaultFactoryProvider(this, ownerLazy, 0)
        );
    }

    @Override
    public final FragmentCreateContactBinding createBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // detached, and its layout_ attributes are not applied because there is no parent to build
        // layout params from.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_contact, null, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names exactly that view; for example, a layout lacking edtEmail
        // passes two checks, stops at the third and reports edtEmail.
        int i = R.id.edtAddress;
        // findChildViewById returns null rather than throwing when the id is absent, which is what
        // each if below tests; the casts assume the XML declares these view types.
        EditText edtAddress = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtAddress);
        if (edtAddress != null) {
            i = R.id.edtCompany;
            EditText edtCompany = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtCompany);
            if (edtCompany != null) {
                i = R.id.edtEmail;
                EditText edtEmail = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtEmail);
                if (edtEmail != null) {
                    i = R.id.edtLinkWeb;
                    EditText edtLinkWeb = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtLinkWeb);
                    if (edtLinkWeb != null) {
                        i = R.id.edtName;
                        EditText edtName = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtName);
                        if (edtName != null) {
                            i = R.id.edtTelephone;
                            EditText edtTelephone = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtTelephone);
                            if (edtTelephone != null) {
                                i = R.id.ivBack;
                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                                if (ivBack != null) {
                                    i = R.id.ivDone;
                                    ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                                    if (ivDone != null) {
                                        i = R.id.layoutHeader;
                                        RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader);
                                        if (layoutHeader != null) {
                                            i = R.id.tvWarningName;
                                            TextView tvWarningName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningName);
                                            if (tvWarningName != null) {
                                                i = R.id.tvWarningPhone;
                                                TextView tvWarningPhone = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningPhone);
                                                if (tvWarningPhone != null) {
                                                    // The root must be a ConstraintLayout or this cast
                                                    // throws ClassCastException; the views reach the
                                                    // constructor in the order address, company, email,
                                                    // link, name, telephone, back, done, then the two
                                                    // warnings.
                                                    return new FragmentCreateContactBinding((ConstraintLayout) inflate, edtAddress, edtCompany, edtEmail, edtLinkWeb, edtName, edtTelephone, ivBack, ivDone, tvWarningName, tvWarningPhone);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; getResourceName turns the numeric id into its
        // package:type/name form for the message, and throwing here means no partly filled binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws at once if a null view is passed in, before the superclass sees it.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both icons get the same listener class with this fragment, and the two instances differ
        // only by the int: 0 goes to ivBack and 1 to ivDone.
        ContactClickListener contactClickListener = new ContactClickListener(this, 0);
        ((FragmentCreateContactBinding) getBinding()).ivBack.setOnClickListener(contactClickListener);
        ContactClickListener contactClickListener2 = new ContactClickListener(this, 1);
        ((FragmentCreateContactBinding) getBinding()).ivDone.setOnClickListener(contactClickListener2);
    }
}
