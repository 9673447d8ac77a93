/*
 * Builds the location form's view binding by hand from the inflated layout and wires its back and
 * done buttons to LocationClickListener. The QrInfoViewModel is obtained lazily. Its owner
 * producer is FragmentOwnerLambda id 5, which falls in the 0 to 18 range, so it returns this
 * fragment rather than the activity.
 */
package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.FragmentCreateLocationBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The location form: latitude and longitude, both required, saved as "geo:lat,lng?q=lat,lng" (the
 * reader shows the part after "?q=" and the coordinates).
 */
public final class CreateLocationFragment extends HiltFragmentBase<FragmentCreateLocationBinding> {
    public final Lazy viewModel;

    public CreateLocationFragment() {
        // LazyThreadSafetyMode.NONE takes no lock, so the owner lazy must first be read from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 5), 5));
        // Nothing is created here; the view model is built on the first viewModel.getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new StoreProvider(ownerLazy, 10), new StoreProvider(ownerLazy, 11), new DefaultFactoryProvider(this, ownerLazy, 5));
    }

    @Override
    public final FragmentCreateLocationBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root becomes the binding's
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_location, null, false);
        // The casts below depend on this id order: index 0 latitude, 1 longitude, 2 back, 3 done,
        // 4 warning.
        View[] v = FormViews.require(view, R.id.edtLatitude, R.id.edtLongitude, R.id.ivBack, R.id.ivDone, R.id.tvWarning);
        return new FragmentCreateLocationBinding((ConstraintLayout) view, (EditText) v[0], (EditText) v[1], (ImageView) v[2], (ImageView) v[3], (TextView) v[4]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The back button gets action 0 and done gets action 1; LocationClickListener tells them
        // apart by that number.
        getBinding().ivBack.setOnClickListener(new LocationClickListener(this, 0));
        getBinding().ivDone.setOnClickListener(new LocationClickListener(this, 1));
    }
}
