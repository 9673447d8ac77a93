/*
 * Screen for creating a plain-text QR code. The constructor sets up a lazily created
 * QrInfoViewModel, createBinding inflates the layout and checks that its required views exist, and
 * onViewCreated attaches TextQrClickListener to the back and done buttons.
 */
package app.qrcode.create;

import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentCreateTextBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

public final class TextCreateFragment extends HiltFragmentBase<FragmentCreateTextBinding> {
    public final Lazy viewModel;

    public TextCreateFragment() {
        // The owner is resolved through a Lazy in NONE mode, which does no locking.
        // createViewModelLazy takes the store, extras and factory producers in that order and
        // creates the QrInfoViewModel only on the first getValue.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 9), 9));
        StoreProvider storeProvider = new StoreProvider(ownerLazy, 18);
        StoreProvider extrasProvider = new StoreProvider(ownerLazy, 19);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this, ownerLazy, 9);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    @Override
    public final FragmentCreateTextBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the lookups below search the
        // detached tree.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_text, null, false);
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // names that view. For example, if ivDone is absent the chain stops with missingId set to
        // R.id.ivDone.
        int missingId = R.id.edtText;
        EditText edtText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtText);
        if (edtText != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivDone;
                ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                if (ivDone != null) {
                    missingId = R.id.layoutHeader;
                    // layoutHeader must exist but is not stored in the binding.
                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                        missingId = R.id.tvWarningText;
                        TextView tvWarningText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningText);
                        if (tvWarningText != null) {
                            return new FragmentCreateTextBinding((ConstraintLayout) inflate, edtText, ivBack, ivDone, tvWarningText);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Listeners are attached after super.onViewCreated: action 0 on ivBack closes the screen,
        // and action 1 on ivDone validates and saves.
        super.onViewCreated(view, bundle);
        ((FragmentCreateTextBinding) getBinding()).ivBack.setOnClickListener(new TextQrClickListener(this, 0));
        ((FragmentCreateTextBinding) getBinding()).ivDone.setOnClickListener(new TextQrClickListener(this, 1));
    }
}
