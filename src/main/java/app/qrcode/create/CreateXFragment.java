/*
 * Builds the screen for creating an X-link QR code. The constructor sets up a lazily created
 * QrInfoViewModel through ViewModelLambda kinds 0 and 1 as the store and creation-extras
 * producers. createBinding inflates the layout and insists that nine child views exist before
 * building an XBinding. onViewCreated attaches CreateXClickListener kind 0 to back and kind 1 to
 * done. The save path in that listener reaches viewModel through this fragment.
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

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.ui.binding.XBinding;

/**
 * Fragment whose binding type is XBinding, created by createBinding and read back through
 * getBinding.
 */
public final class CreateXFragment extends HiltCreateXFragment<XBinding> {

    /**
     * Resolved on first getValue; the owner and the model are both created then.
     */
    public final Lazy viewModel;

    @Override
    public final XBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_x, null, false);
        // i follows the lookup in progress so the exception can name the missing view.
        int i = R.id.bannerSocial;
        TextView bannerSocial = ViewBindings.findChildViewById(view, R.id.bannerSocial);
        if (bannerSocial != null) {
            i = R.id.edtNameX;
            EditText edtNameX = ViewBindings.findChildViewById(view, R.id.edtNameX);
            if (edtNameX != null) {
                i = R.id.edtUrlX;
                EditText edtUrlX = ViewBindings.findChildViewById(view, R.id.edtUrlX);
                if (edtUrlX != null) {
                    i = R.id.ivBack;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        i = R.id.ivDone;
                        ImageView ivDone = ViewBindings.findChildViewById(view, R.id.ivDone);
                        if (ivDone != null) {
                            i = R.id.layoutHeader;
                            RelativeLayout layoutHeader = ViewBindings.findChildViewById(view, R.id.layoutHeader);
                            if (layoutHeader != null) {
                                i = R.id.tvUrl;
                                TextView tvUrl = ViewBindings.findChildViewById(view, R.id.tvUrl);
                                if (tvUrl != null) {
                                    i = R.id.tvWarning;
                                    TextView tvWarning = ViewBindings.findChildViewById(view, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        i = R.id.tvWarningUrl;
                                        TextView tvWarningUrl = ViewBindings.findChildViewById(view, R.id.tvWarningUrl);
                                        if (tvWarningUrl != null) {
                                            // Reached only after all nine lookups succeed;
                                            // XBinding is given the root and four of those views.
                                            return new XBinding((ConstraintLayout) view, edtUrlX, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into
        // "package:id/name".
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CreateXFragment() {
        // LazyThreadSafetyMode.NONE means no locking, so this lazy must be read from a single
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 15), 15));
        // ViewModelLambda kind 0 returns the owner's ViewModelStore, and kind 1 returns its
        // default creation extras, or CreationExtras.Empty when the owner has no default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new ViewModelLambda(owner, 0),
                new ViewModelLambda(owner, 1),
                new DefaultFactoryProvider(this, owner, 15));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws at once if a null view is passed in.
        Intrinsics.checkNotNullParameter(view, "view");
        // Called before the listeners are set, so the base class handles the view first.
        super.onViewCreated(view, savedInstanceState);
        ((XBinding) getBinding()).ivBack.setOnClickListener(new CreateXClickListener(this, 0));
        ((XBinding) getBinding()).ivDone.setOnClickListener(new CreateXClickListener(this, 1));
    }
}
