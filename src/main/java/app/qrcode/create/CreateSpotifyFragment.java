/*
 * Provides a creation screen. The constructor prepares a lazily created QrInfoViewModel.
 * createBinding inflates the layout, confirms that nine child views exist and wraps the root plus
 * four of them in a CreateSpotifyBinding. onViewCreated reads that binding through getBinding and
 * attaches separate click listeners to the back and done icons.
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

import app.ui.binding.CreateSpotifyBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

public final class CreateSpotifyFragment extends HiltFragmentBase<CreateSpotifyBinding> {

    /**
     * Holds no view model until its value is first read; the lazy then caches the instance for
     * later reads.
     */
    public final Lazy viewModel;

    public CreateSpotifyFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 7);
        // NONE mode does no locking, so this lazy must be read from one thread. All three
        // producers below share it, so the owner is resolved at most once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 7));
        // The last three arguments fill the store, creation-extras and factory producer slots of
        // createViewModelLazy, in that order.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new StoreProvider(ownerLazy, 14),
                new StoreProvider(ownerLazy, 15),
                new DefaultFactoryProvider(this, ownerLazy, 7));
    }

    @Override
    public final CreateSpotifyBinding createBinding() {
        // With a null parent and attachToRoot false, the view comes back unattached, and the
        // layout attributes on its root are not applied against any parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_spotify, null, false);
        // missingId is set to each id just before its lookup, so the first null ends the chain
        // with the right id. For example, if ivBack is absent, the three earlier checks pass,
        // missingId is R.id.ivBack and the message names ivBack.
        int missingId = R.id.bannerSocial;
        // bannerSocial, edtNameSpotify, layoutHeader, tvUrl and tvWarningUrl must be present but
        // are not kept in the binding.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.bannerSocial) != null) {
            missingId = R.id.edtNameSpotify;
            if ((EditText) ViewBindings.findChildViewById(view, R.id.edtNameSpotify) != null) {
                missingId = R.id.edtUrlSpotify;
                EditText edtUrlSpotify = (EditText) ViewBindings.findChildViewById(view, R.id.edtUrlSpotify);
                if (edtUrlSpotify != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivDone;
                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDone);
                        if (ivDone != null) {
                            missingId = R.id.layoutHeader;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                missingId = R.id.tvUrl;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvUrl) != null) {
                                    missingId = R.id.tvWarning;
                                    TextView tvWarning = (TextView) ViewBindings.findChildViewById(view, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        missingId = R.id.tvWarningUrl;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvWarningUrl) != null) {
                                            // The root is cast here, so a root that is not a
                                            // ConstraintLayout throws ClassCastException even
                                            // after every child check passes.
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Fails at once on a null view instead of later during listener setup.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((CreateSpotifyBinding) getBinding()).ivBack.setOnClickListener(new SpotifyClickListener(this, 0));
        ((CreateSpotifyBinding) getBinding()).ivDone.setOnClickListener(new SpotifyClickListener(this, 1));
    }

}
