/*
 * Hosts the WhatsApp create screen. The constructor only prepares a lazy QrInfoViewModel.
 * createBinding inflates the layout, requires nine child views to be present, and keeps the root
 * plus four of them in a WhatsappBinding. onViewCreated hooks the back and done buttons to
 * WhatsappClickListener. The view model is first resolved in SaveWhatsappCoroutine, which stores
 * the new code through it.
 */
package app.qrcode.create;

import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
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

import app.ui.binding.WhatsappBinding;

public final class WhatsappFragment extends HiltWhatsappFragment<WhatsappBinding> {
    /**
     * Lazy of QrInfoViewModel from createViewModelLazy; the model is created on the first
     * getValue() call.
     */
    public final Lazy viewModel;

    public WhatsappFragment() {
        // The store, extras and factory providers all share one owner lazy. It is created with
        // LazyThreadSafetyMode.NONE and so does no locking.
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 13);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 13));
        StoreProvider storeProvider = new StoreProvider(ownerLazy, 26);
        StoreProvider extrasProvider = new StoreProvider(ownerLazy, 27);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this, ownerLazy, 13);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    @Override
    public final WhatsappBinding createBinding() {
        // Inflated with no parent and not attached. The final cast needs the root to be a
        // ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_whatsapp, null, false);
        // i tracks the ID under test, so the exception names the first missing view in check
        // order.
        int i = R.id.bannerSocial;
        // bannerSocial, edtNameWhatsapp, layoutHeader, tvUrl and tvWarningUrl are only checked for
        // presence and are not kept in the binding, so the click handler cannot reach them.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.bannerSocial)) != null) {
            i = R.id.edtNameWhatsapp;
            if (((EditText) ViewBindings.findChildViewById(inflate, R.id.edtNameWhatsapp)) != null) {
                i = R.id.edtUrlWhatsapp;
                EditText edtUrlWhatsapp = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtUrlWhatsapp);
                if (edtUrlWhatsapp != null) {
                    i = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                    if (ivBack != null) {
                        i = R.id.ivDone;
                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                        if (ivDone != null) {
                            i = R.id.layoutHeader;
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                i = R.id.tvUrl;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvUrl)) != null) {
                                    i = R.id.tvWarning;
                                    TextView tvWarning = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarning);
                                    if (tvWarning != null) {
                                        i = R.id.tvWarningUrl;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningUrl)) != null) {
                                            return new WhatsappBinding((ConstraintLayout) inflate, edtUrlWhatsapp, ivBack, ivDone, tvWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The resource name of the missing ID goes into the
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // After the base implementation has run, back gets WhatsappClickListener mode 0 and done
        // gets mode 1.
        super.onViewCreated(view, bundle);
        ((WhatsappBinding) getBinding()).ivBack.setOnClickListener(new WhatsappClickListener(this, 0));
        ((WhatsappBinding) getBinding()).ivDone.setOnClickListener(new WhatsappClickListener(this, 1));
    }
}
