/*
 * Screen for creating a TikTok QR code. The constructor wires a lazily created QrInfoViewModel,
 * createBinding inflates the layout and checks that its required views exist, and onViewCreated
 * attaches TiktokClickListener to the back and done buttons.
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

import app.ui.binding.FragmentCreateTiktokBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

public final class TiktokCreateFragment extends HiltTiktokCreateFragment<FragmentCreateTiktokBinding> {
    public final Lazy viewModel;

    public TiktokCreateFragment() {
        // The owner Lazy uses NONE mode, so it does no locking. createViewModelLazy gets the
        // store, extras and factory producers in that order and builds the QrInfoViewModel on the
        // first getValue.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 10), 10));
        StoreProvider storeProvider = new StoreProvider(ownerLazy, 20);
        StoreProvider extrasProvider = new StoreProvider(ownerLazy, 21);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this, ownerLazy, 10);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    @Override
    public final FragmentCreateTiktokBinding createBinding() {
        // Inflated with a null parent and not attached to one.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_tiktok, null, false);
        // Nine views are checked in a fixed order, and missingId is set to each ID right before
        // its lookup, so the exception names the first one that is absent. If tvUrl were missing,
        // for example, the message would carry the resource name of R.id.tvUrl.
        int missingId = R.id.bannerSocial;
        TextView bannerSocial = (TextView) ViewBindings.findChildViewById(inflate, R.id.bannerSocial);
        if (bannerSocial != null) {
            missingId = R.id.edtNameTiktok;
            // edtNameTiktok, layoutHeader, tvUrl and tvWarningUrl only have to exist; like
            // bannerSocial, they are not passed into the binding.
            if (((EditText) ViewBindings.findChildViewById(inflate, R.id.edtNameTiktok)) != null) {
                missingId = R.id.edtUrlTiktok;
                EditText edtUrlTiktok = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtUrlTiktok);
                if (edtUrlTiktok != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivDone;
                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                        if (ivDone != null) {
                            missingId = R.id.layoutHeader;
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                missingId = R.id.tvUrl;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvUrl)) != null) {
                                    missingId = R.id.tvWarning;
                                    TextView tvWarning = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        missingId = R.id.tvWarningUrl;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningUrl)) != null) {
                                            // The binding keeps the root ConstraintLayout, the URL
                                            // field, both buttons and tvWarning, which are the
                                            // views this fragment and TiktokClickListener use.
                                            return new FragmentCreateTiktokBinding((ConstraintLayout) inflate, edtUrlTiktok, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Click listeners are attached after super.onViewCreated: action 0 for back and 1 for
        // done.
        super.onViewCreated(view, bundle);
        ((FragmentCreateTiktokBinding) getBinding()).ivBack.setOnClickListener(new TiktokClickListener(this, 0));
        ((FragmentCreateTiktokBinding) getBinding()).ivDone.setOnClickListener(new TiktokClickListener(this, 1));
    }
}
