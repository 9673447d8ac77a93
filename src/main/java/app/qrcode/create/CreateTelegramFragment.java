/*
 * Backs a creation screen. The constructor wires a lazily created QrInfoViewModel. createBinding
 * inflates the layout, requires nine named child views and returns a CreateTelegramBinding built
 * from the root and four of them. onViewCreated takes that binding from getBinding and gives the
 * back and done icons their own click listeners.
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

import app.ui.binding.CreateTelegramBinding;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

public final class CreateTelegramFragment extends HiltFragmentBase<CreateTelegramBinding> {

    /**
     * Empty until its value is first read, after which the lazy returns the same cached view
     * model.
     */
    public final Lazy viewModel;

    public CreateTelegramFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 8);
        // The NONE mode means no synchronization, so first access must stay on one thread. Sharing
        // this lazy among the three producers resolves the owner only once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 8));
        // The store producer, creation-extras producer and factory producer are passed in that
        // order; nothing is built until viewModel.getValue() is called.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new StoreProvider(ownerLazy, 16),
                new StoreProvider(ownerLazy, 17),
                new DefaultFactoryProvider(this, ownerLazy, 8));
    }

    @Override
    public final CreateTelegramBinding createBinding() {
        // Passing a null parent with attachToRoot false returns the view detached and leaves its
        // root layout parameters unresolved.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_telegram, null, false);
        // Each step moves missingId to the next id before looking it up, so a failed lookup leaves
        // the missing id in place. For example, if tvWarning is missing, the seven earlier checks
        // pass and the exception reports tvWarning.
        int missingId = R.id.bannerSocial;
        // bannerSocial, edtNameTelegram, layoutHeader, tvUrl and tvWarningUrl are checked for
        // presence only; the binding does not keep them.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.bannerSocial) != null) {
            missingId = R.id.edtNameTelegram;
            if ((EditText) ViewBindings.findChildViewById(view, R.id.edtNameTelegram) != null) {
                missingId = R.id.edtUrlTelegram;
                EditText edtUrlTelegram = (EditText) ViewBindings.findChildViewById(view, R.id.edtUrlTelegram);
                if (edtUrlTelegram != null) {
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
                                            // A root view that is not a ConstraintLayout makes
                                            // this cast throw ClassCastException, even when all
                                            // nine children were found.
                                            return new CreateTelegramBinding((ConstraintLayout) view, edtUrlTelegram, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full package:type/entry name of the missing id is placed in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view before any binding access.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((CreateTelegramBinding) getBinding()).ivBack.setOnClickListener(new TelegramClickListener(this, 0));
        ((CreateTelegramBinding) getBinding()).ivDone.setOnClickListener(new TelegramClickListener(this, 1));
    }
}
