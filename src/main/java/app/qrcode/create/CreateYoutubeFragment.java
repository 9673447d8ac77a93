/*
 * Fragment that builds a FragmentCreateYoutubeBinding from the fragment_create_youtube layout and
 * exposes a lazily created QrInfoViewModel. The base class obtains the binding from createBinding,
 * which getBinding then returns. onViewCreated hooks YoutubeClickListener instances with action 0
 * and 1 to the back and done icons. The done listener starts SaveYoutubeQrCodeJob, which later
 * reads viewModel from an IO-dispatched coroutine. Its base class and its store and extras
 * producers differ from the two neighbouring fragments, while the lookup and wiring steps match.
 */
package app.qrcode.create;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentCreateYoutubeBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class CreateYoutubeFragment
extends HiltCreateYoutubeFragment<FragmentCreateYoutubeBinding> {
    /**
     * Raw Lazy whose getValue must be cast to QrInfoViewModel, as SaveYoutubeQrCodeJob does;
     * public so that job can read it.
     */
    public final Lazy viewModel;

    public CreateYoutubeFragment() {
        // The ViewModel owner is resolved lazily once and shared by the store, extras and factory producers
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 16);
        // No locking on the owner's first evaluation because of LazyThreadSafetyMode.NONE.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 16));
        // ViewModelLambda with arguments 2 and 3 fills the store and extras slots here, and
        // DefaultFactoryProvider fills the factory slot, all over the same owner Lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelLambda(owner, 2), new ViewModelLambda(owner, 3), new DefaultFactoryProvider(this, owner, 16));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back gets action 0 and done gets action 1; YoutubeClickListener branches on that value.
        getBinding().ivBack.setOnClickListener(new YoutubeClickListener(this, 0));
        getBinding().ivDone.setOnClickListener(new YoutubeClickListener(this, 1));
    }

    @Override
    public final FragmentCreateYoutubeBinding createBinding() {
        // Inflated without a parent and not attached, so the root stays free for the caller to
        // place.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_youtube, null, false);
        // n is set before every lookup so a null result leaves it naming the missing view; e.g. if
        // edtUrl is absent, n is R.id.edtUrl when the chain falls through to the throw.
        int n = R.id.bannerSocial;
        TextView bannerSocial = (TextView)ViewBindings.findChildViewById(view, R.id.bannerSocial);
        if (bannerSocial != null) {
            n = R.id.edtNameYoutube;
            EditText edtNameYoutube = (EditText)ViewBindings.findChildViewById(view, R.id.edtNameYoutube);
            if (edtNameYoutube != null) {
                n = R.id.edtUrl;
                EditText edtUrl = (EditText)ViewBindings.findChildViewById(view, R.id.edtUrl);
                if (edtUrl != null) {
                    n = R.id.ivBack;
                    ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        n = R.id.ivDone;
                        ImageView ivDone = (ImageView)ViewBindings.findChildViewById(view, R.id.ivDone);
                        if (ivDone != null) {
                            n = R.id.layoutHeader;
                            // layoutHeader, bannerSocial, edtNameYoutube, tvUrl and tvWarningUrl
                            // are checked for presence only.
                            RelativeLayout layoutHeader = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.layoutHeader);
                            if (layoutHeader != null) {
                                n = R.id.tvUrl;
                                TextView tvUrl = (TextView)ViewBindings.findChildViewById(view, R.id.tvUrl);
                                if (tvUrl != null) {
                                    n = R.id.tvWarning;
                                    TextView tvWarning = (TextView)ViewBindings.findChildViewById(view, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        n = R.id.tvWarningUrl;
                                        TextView tvWarningUrl = (TextView)ViewBindings.findChildViewById(view, R.id.tvWarningUrl);
                                        if (tvWarningUrl != null) {
                                            // The binding keeps edtUrl, both icons and tvWarning,
                                            // and the root must be a ConstraintLayout or the cast
                                            // throws.
                                            return new FragmentCreateYoutubeBinding((ConstraintLayout)view, edtUrl, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a lookup returned null, with getResourceName turning n into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
