package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CreateSpotifyBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

/**
 * Form screen for a Spotify link, backed by a lazily created QrInfoViewModel.
 */
public final class CreateSpotifyFragment extends HiltCreateSpotifyFragment<CreateSpotifyBinding> {

    public final E1.i viewModel;

    public CreateSpotifyFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 7);
        // All three providers get the same ownerLazy, so they resolve a single owner.
        L6.d_2 ownerLazy = h8.b_2.v(new OwnerProvider(ownerProducer, 7));
        viewModel = h8.b_2.f(
                this,
                a7.r_2.a(QrInfoViewModel.class),
                new StoreProvider(ownerLazy, 14),
                new StoreProvider(ownerLazy, 15),
                new DefaultFactoryProvider(this, ownerLazy, 7));
    }

    @Override
    public final a1.a_2 createBinding() {
        // With a null parent, the root's layout_ attributes are not applied. Only the root view
        // itself is kept.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_spotify, null, false);
        // missingId is set before each lookup, so the exception names the first absent view in
        // this order.
        int missingId = R.id.bannerSocial;
        if ((TextView) R3.v0_2.f(view, R.id.bannerSocial) != null) {
            missingId = R.id.edtNameSpotify;
            if ((EditText) R3.v0_2.f(view, R.id.edtNameSpotify) != null) {
                missingId = R.id.edtUrlSpotify;
                EditText edtUrlSpotify = (EditText) R3.v0_2.f(view, R.id.edtUrlSpotify);
                if (edtUrlSpotify != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) R3.v0_2.f(view, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivDone;
                        ImageView ivDone = (ImageView) R3.v0_2.f(view, R.id.ivDone);
                        if (ivDone != null) {
                            missingId = R.id.layoutHeader;
                            if ((RelativeLayout) R3.v0_2.f(view, R.id.layoutHeader) != null) {
                                missingId = R.id.tvUrl;
                                if ((TextView) R3.v0_2.f(view, R.id.tvUrl) != null) {
                                    missingId = R.id.tvWarning;
                                    TextView tvWarning = (TextView) R3.v0_2.f(view, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        missingId = R.id.tvWarningUrl;
                                        if ((TextView) R3.v0_2.f(view, R.id.tvWarningUrl) != null) {
                                            // Views that are checked but not passed in must still
                                            // exist. The root must be a ConstraintLayout or this
                                            // cast throws.
                                            return new CreateSpotifyBinding((ConstraintLayout) view, edtUrlSpotify, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a7.i.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((CreateSpotifyBinding) getBinding()).ivBack.setOnClickListener(new SpotifyClickListener(this, 0));
        ((CreateSpotifyBinding) getBinding()).ivDone.setOnClickListener(new SpotifyClickListener(this, 1));
    }

}
