/*
 * Builds the screen for creating a Wi-Fi QR code. The constructor sets up a lazily created
 * QrInfoViewModel and starts securityType as an empty string. createBinding inflates the layout
 * and checks every required child view. onViewCreated fills the network-type spinner from a
 * DropDownAdapter, then attaches WifiClickListener to back and done and SpinnerItemListener to the
 * spinner. The adapter and securityType are kept as fields, where those listeners can reach them
 * through the fragment.
 */
package app.qrcode.create;

import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import java.util.ArrayList;

import app.ui.adapter.DropDownAdapter;
import app.ui.binding.WifiBinding;

public final class CreateWifiFragment extends HiltCreateWifiFragment<WifiBinding> {

    /**
     * Resolved on first getValue; nothing is built before that.
     */
    public final Lazy viewModel;

    /**
     * Starts empty in the constructor and is never null here.
     */
    public String securityType;
    /**
     * Assigned only in onViewCreated, so it is null before the view is created.
     */
    public DropDownAdapter dropDownListAdapter;

    @Override
    public final WifiBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_wifi, null, false);
        // i tracks the ID being looked up, so the exception below can name the view that was
        // missing.
        int i = R.id.edtPassword;
        EditText edtPassword = ViewBindings.findChildViewById(view, R.id.edtPassword);
        if (edtPassword != null) {
            i = R.id.edtSsid;
            EditText edtSsid = ViewBindings.findChildViewById(view, R.id.edtSsid);
            if (edtSsid != null) {
                i = R.id.ivBack;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    i = R.id.ivDone;
                    ImageView ivDone = ViewBindings.findChildViewById(view, R.id.ivDone);
                    if (ivDone != null) {
                        i = R.id.layoutHeader;
                        RelativeLayout layoutHeader = ViewBindings.findChildViewById(view, R.id.layoutHeader);
                        if (layoutHeader != null) {
                            i = R.id.spNetworkType;
                            Spinner spNetworkType = ViewBindings.findChildViewById(view, R.id.spNetworkType);
                            if (spNetworkType != null) {
                                i = R.id.tvWarningSsid;
                                TextView tvWarningSsid = ViewBindings.findChildViewById(view, R.id.tvWarningSsid);
                                if (tvWarningSsid != null) {
                                    // The root must be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new WifiBinding((ConstraintLayout) view, edtPassword, edtSsid, ivBack, ivDone, spNetworkType, tvWarningSsid);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's ID.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CreateWifiFragment() {
        // LazyThreadSafetyMode.NONE skips locking, so reads must stay on one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerLambda(this, 14), 14));
        // Arguments follow createViewModelLazy's order: class, store producer, extras producer and
        // factory producer, all sharing one owner lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new StoreProvider(owner, 28), new StoreProvider(owner, 29), new DefaultFactoryProvider(this, owner, 14));
        this.securityType = "";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalStateException if the fragment is not attached to a context.
        Context context = requireContext();
        // Four entries in order: an empty one at position 0, two fixed labels, and a last label
        // read from resources so it follows the locale.
        ArrayList list = new ArrayList();
        list.add("");
        list.add("WPA/WPA2");
        list.add("WEP");
        list.add(getString(R.string.No_Password));
        DropDownAdapter dropDownAdapter = new DropDownAdapter(context, R.layout.layout_network_type, list);
        // Set before the adapter is attached; -1 is none of the list's positions 0 to 3.
        dropDownAdapter.selectedPosition = -1;
        this.dropDownListAdapter = dropDownAdapter;
        ((WifiBinding) getBinding()).spNetworkType.setAdapter(dropDownAdapter);
        ((WifiBinding) getBinding()).ivBack.setOnClickListener(new WifiClickListener(this, 0));
        ((WifiBinding) getBinding()).ivDone.setOnClickListener(new WifiClickListener(this, 1));
        ((WifiBinding) getBinding()).spNetworkType.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
    }
}
