/*
 * Hosts the e-mail create screen. It inflates the layout into an EmailBinding, wires the back and
 * done buttons to EmailClickListener, and owns the lazily created QrInfoViewModel that
 * SaveEmailCoroutine uses to store the code. The constructor only prepares the view model lazy.
 * onViewCreated attaches the listeners through getBinding() after calling the base implementation.
 */
package app.qrcode.create;

import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.ui.binding.EmailBinding;

public final class EmailFragment extends HiltFragmentBase<EmailBinding> {
    /**
     * Lazy of QrInfoViewModel. Nothing is created until getValue() is first called, which happens
     * in SaveEmailCoroutine off the UI thread.
     */
    public final Lazy viewModel;

    public EmailFragment() {
        // The store, extras and factory providers all share ownerLazy, so every part of the view
        // model lookup comes from one owner. LazyThreadSafetyMode.NONE means that lazy does no
        // locking.
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 1);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 1));
        StoreProvider storeProvider = new StoreProvider(ownerLazy, 2);
        StoreProvider extrasProvider = new StoreProvider(ownerLazy, 3);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this, ownerLazy, 1);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    @Override
    public final EmailBinding createBinding() {
        // Inflated with no parent and not attached. The cast at the end needs the root to be a
        // ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_email, null, false);
        // i always holds the ID under test, so when a lookup fails, the exception below names the
        // first missing view in check order.
        int i = R.id.edtBody;
        EditText edtBody = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtBody);
        if (edtBody != null) {
            i = R.id.edtEmail;
            EditText edtEmail = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtEmail);
            if (edtEmail != null) {
                i = R.id.edtSubject;
                EditText edtSubject = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtSubject);
                if (edtSubject != null) {
                    i = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                    if (ivBack != null) {
                        i = R.id.ivDone;
                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                        if (ivDone != null) {
                            i = R.id.layoutHeader;
                            // layoutHeader only has to exist; EmailBinding does not keep it.
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                i = R.id.tvWarningEmail;
                                TextView tvWarningEmail = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningEmail);
                                if (tvWarningEmail != null) {
                                    return new EmailBinding((ConstraintLayout) inflate, edtBody, edtEmail, edtSubject, ivBack, ivDone, tvWarningEmail);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into its resource
        // name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The base implementation runs first. Then back gets EmailClickListener mode 0 (close) and
        // done gets mode 1 (save).
        super.onViewCreated(view, bundle);
        ((EmailBinding) getBinding()).ivBack.setOnClickListener(new EmailClickListener(this, 0));
        ((EmailBinding) getBinding()).ivDone.setOnClickListener(new EmailClickListener(this, 1));
    }
}
