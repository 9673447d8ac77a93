/*
 * Builds the SMS form's view binding by hand from the inflated layout and wires its back and done
 * buttons to SmsClickListener. The QrInfoViewModel is obtained lazily. Its owner producer is
 * FragmentOwnerLambda id 6, inside the 0 to 18 range, so the owner is this fragment.
 */
package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.FragmentCreateSmsBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The SMS form: a phone number (required) and an optional message, saved as "SMSTO:number:message".
 */
public final class CreateSmsFragment extends HiltFragmentBase<FragmentCreateSmsBinding> {
    public final Lazy viewModel;

    public CreateSmsFragment() {
        // LazyThreadSafetyMode.NONE takes no lock, so the owner lazy must first be read from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 6), 6));
        // Nothing is created here; the view model is built on the first viewModel.getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new StoreProvider(ownerLazy, 12), new StoreProvider(ownerLazy, 13), new DefaultFactoryProvider(this, ownerLazy, 6));
    }

    @Override
    public final FragmentCreateSmsBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_sms, null, false);
        // Message comes before phone in this id list, so index 0 is edtMessage and index 1 is
        // edtPhone. The constructor call below must keep that order.
        View[] v = FormViews.require(view, R.id.edtMessage, R.id.edtPhone, R.id.ivBack, R.id.ivDone, R.id.tvWarningPhone);
        return new FragmentCreateSmsBinding((ConstraintLayout) view, (EditText) v[0], (EditText) v[1], (ImageView) v[2], (ImageView) v[3], (TextView) v[4]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The back button gets action 0 and done gets action 1; SmsClickListener tells them apart
        // by that number.
        getBinding().ivBack.setOnClickListener(new SmsClickListener(this, 0));
        getBinding().ivDone.setOnClickListener(new SmsClickListener(this, 1));
    }
}
