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
    public final Lazy viewModel;

    public CreateContactFragment() {
        // Id 0 is used throughout: FragmentOwnerLambda, OwnerProvider and DefaultFactoryProvider all take
        // 0, and the two store providers take 0 and 1.
        final FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 0);
        // A single Lazy is shared by the three providers, so all of them resolve against one
        // owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 0));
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
        // No root is given and attachToRoot is false, so the view is returned without a parent.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_contact, null, false);
        // i is set before each lookup so the exception names the first missing id. Lookups run in
        // this order: address, company, email, link, name, telephone, back, done, header, then the
        // two warnings.
        int i = R.id.edtAddress;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtAddress);
        if (editText != null) {
            i = R.id.edtCompany;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtCompany);
            if (editText2 != null) {
                i = R.id.edtEmail;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtEmail);
                if (editText3 != null) {
                    i = R.id.edtLinkWeb;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtLinkWeb);
                    if (editText4 != null) {
                        i = R.id.edtName;
                        EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtName);
                        if (editText5 != null) {
                            i = R.id.edtTelephone;
                            EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtTelephone);
                            if (editText6 != null) {
                                i = R.id.ivBack;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                                if (imageView != null) {
                                    i = R.id.ivDone;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                                    if (imageView2 != null) {
                                        i = R.id.layoutHeader;
                                        // layoutHeader is required for inflation, but it is not
                                        // handed to the binding.
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader);
                                        if (relativeLayout != null) {
                                            i = R.id.tvWarningName;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningName);
                                            if (textView != null) {
                                                i = R.id.tvWarningPhone;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningPhone);
                                                if (textView2 != null) {
                                                    // Arguments are positional: the six EditTexts in
                                                    // lookup order, then the back and done icons, then
                                                    // the name and phone warnings. Reordering lookups
                                                    // means reordering these arguments too.
                                                    return new FragmentCreateContactBinding((ConstraintLayout) inflate, editText, editText2, editText3, editText4, editText5, editText6, imageView, imageView2, textView, textView2);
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
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A null view throws NullPointerException before super.onViewCreated runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // One listener class serves both icons: id 0 on back and id 1 on done.
        ContactClickListener contactClickListener = new ContactClickListener(this, 0);
        ((FragmentCreateContactBinding) getBinding()).ivBack.setOnClickListener(contactClickListener);
        ContactClickListener contactClickListener2 = new ContactClickListener(this, 1);
        ((FragmentCreateContactBinding) getBinding()).ivDone.setOnClickListener(contactClickListener2);
    }
}
