/*
 * Builds the Viber link form's binding by hand and wires its back and done buttons to
 * ViberClickListener. It extends HiltCreateViberFragment, whose attach casts accept only this
 * class. The QrInfoViewModel is obtained lazily with owner producer id 11, which returns this
 * fragment.
 */
package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.FragmentCreateViberBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The Viber link form.
 */
public final class CreateViberFragment extends HiltCreateViberFragment<FragmentCreateViberBinding> {
    public final Lazy viewModel;

    public CreateViberFragment() {
        // LazyThreadSafetyMode.NONE takes no lock, so the owner lazy must first be read from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 11), 11));
        // Nothing is created here; the view model is built on the first viewModel.getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new StoreProvider(ownerLazy, 22), new StoreProvider(ownerLazy, 23), new DefaultFactoryProvider(this, ownerLazy, 11));
    }

    @Override
    public final FragmentCreateViberBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_viber, null, false);
        // Only four ids here, so the indices run 0 url, 1 back, 2 done, 3 warning. The casts below
        // follow that order.
        View[] v = FormViews.require(view, R.id.edtUrl, R.id.ivBack, R.id.ivDone, R.id.tvWarning);
        return new FragmentCreateViberBinding((ConstraintLayout) view, (EditText) v[0], (ImageView) v[1], (ImageView) v[2], (TextView) v[3]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The back button gets action 0 and done gets action 1; ViberClickListener tells them
        // apart by that number.
        getBinding().ivBack.setOnClickListener(new ViberClickListener(this, 0));
        getBinding().ivDone.setOnClickListener(new ViberClickListener(this, 1));
    }
}
