/*
 * Builds the web-link entry screen. It inflates a layout holding one text field and a header with
 * two icons, wraps them in a FragmentCreateWebLinkBinding, and attaches click handlers to the
 * icons. Its QrInfoViewModel comes from the same shared-owner lazy delegate setup as the contact
 * screen, but with ids 12, 24 and 25, so DefaultFactoryProvider runs its case 12 to choose the
 * factory.
 */
package app.qrcode.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.ui.binding.FragmentCreateWebLinkBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class CreateWebLinkFragment extends HiltCreateWebLinkFragment<FragmentCreateWebLinkBinding> {
    public final Lazy viewModel;

    public CreateWebLinkFragment() {
        // Owner producer, owner provider and factory provider take 12, while the two StoreProvider
        // ids are 24 and 25, that is twice 12 and one more, mirroring 0 and 1 beside id 0 in the
        // contact screen.
        final FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 12);
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 12));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
            new StoreProvider(ownerLazy, 24),
            new StoreProvider(ownerLazy, 25),
            new DefaultFactoryProvider(this, ownerLazy, 12)
        );
    }

    @Override
    public final FragmentCreateWebLinkBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_create_web_link, null, false);
        // Same lookup chain as the contact screen, with four views; i names the first one missing,
        // for example a layout without ivDone reports ivDone after edtLinkWeb and ivBack have
        // passed.
        int i = R.id.edtLinkWeb;
        EditText edtLinkWeb = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtLinkWeb);
        if (edtLinkWeb != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.ivDone;
                ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                if (ivDone != null) {
                    i = R.id.layoutHeader;
                    RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader);
                    if (layoutHeader != null) {
                        // The binding receives the root, which must be a ConstraintLayout or the
                        // cast throws, plus the link field and the two icons.
                        return new FragmentCreateWebLinkBinding((ConstraintLayout) inflate, edtLinkWeb, ivBack, ivDone);
                    }
                }
            }
        }
        // Only a failed lookup gets here, so a half-built binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Handler 0 goes on ivBack and handler 1 on ivDone; the int passed with the fragment is
        // the only difference between the two instances.
        WebLinkClickHandler webLinkClickHandler = new WebLinkClickHandler(this, 0);
        ((FragmentCreateWebLinkBinding) getBinding()).ivBack.setOnClickListener(webLinkClickHandler);
        WebLinkClickHandler webLinkClickHandler2 = new WebLinkClickHandler(this, 1);
        ((FragmentCreateWebLinkBinding) getBinding()).ivDone.setOnClickListener(webLinkClickHandler2);
    }
}
