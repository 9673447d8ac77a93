/*
 * Sets up a screen for entering the content of a barcode whose format is chosen by a display name
 * in the launching intent. initView reads that name from the "codeFormat" extra and shows it in
 * the header and the format label. It then makes the one input field that suits the format visible
 * and stores the matching constant name in barcodeFormat. Next it wires system back, the back icon
 * and the done icon, and last it loads a banner ad only when consent, AppState.bannerAll and the
 * ad-free state allow it. inflateBinding builds the view binding that every getBinding() cast here
 * relies on, and fails fast if the layout lacks any required view.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import app.ads.AdHelper;

import app.ads.AppState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedDispatcherKt;
import app.coderesult.PermissionResultCallback;
import app.coderesult.InjectableActivity;
import app.coderesult.CreateBarcodeClickListener;
import app.coderesult.ViewModelSource;

import androidx.viewbinding.ViewBinding;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.ui.binding.CreateBarcodeBinding;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Keeps the chosen format in two forms: codeFormat is the readable name shown on screen, and
 * barcodeFormat is the upper-case constant written out by hand for each name in initView.
 * barcodeFormat stays an empty string if the name matches none of the cases.
 */
public final class CreateBarcodeActivity extends InjectableActivity {
    public static final int DEFAULT_ID = 0;
    public String codeFormat = "";
    /**
     * Created on first access, not at construction. The three ViewModelSource arguments fill
     * ViewModelLazy's store, factory and extras producer slots in that order, so swapping them
     * changes which producer is used for each role.
     */
    public final ViewModelLazy qrInfoViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelSource(this, 4), new ViewModelSource(this, 3), new ViewModelSource(this, 5));
    public String barcodeFormat = "";
    public String barcodeContent = "";

    public CreateBarcodeActivity() {
        super(0);
    }

    @Override
    public final void initView() {
        // A missing extra falls back to "Data matrix", which the switch below maps to edtInputText
        // and "DATA_MATRIX", so codeFormat is never null.
        String stringExtra = getIntent().getStringExtra("codeFormat");
        if (stringExtra == null) {
            stringExtra = "Data matrix";
        }
        this.codeFormat = stringExtra;
        // The cast holds because inflateBinding either returns a CreateBarcodeBinding or throws,
        // so getBinding() has no other type to yield here.
        CreateBarcodeBinding headerBinding = (CreateBarcodeBinding) getBinding();
        headerBinding.textHeader.setText(this.codeFormat);
        CreateBarcodeBinding formatBinding = (CreateBarcodeBinding) getBinding();
        formatBinding.tvCodeFormat.setText(this.codeFormat);
        // The switch compares hash codes and each case then confirms with equals, so only an
        // exact, case-sensitive match of one of the twelve names takes effect. Any other name
        // changes no input's visibility and leaves barcodeFormat empty.
        String str = this.codeFormat;
        // Show the input field that fits the chosen format and remember the format's constant name
        switch (str.hashCode()) {
            case -1715956:
                // A hash match whose equals check fails just breaks out; this is how a different
                // string that happens to share the hash is kept out.
                if (!str.equals("PDF 417")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "PDF_417";
                    break;
                }
            case 63778073:
                if (!str.equals("Aztec")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "AZTEC";
                    break;
                }
            case 65735370:
                if (!str.equals("EAN 8")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputEan8.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding ean8Binding = (CreateBarcodeBinding) getBinding();
                    // Fixed-length formats each get their own EditText with a hint formatted from
                    // R.string.Digits and a count: 7 here, 14 for ITF, 11 for UPC A, 7 for UPC E
                    // and 12 for EAN 13.
                    ean8Binding.edtInputEan8.setHint(getString(R.string.Digits, new Object[]{7}));
                    this.barcodeFormat = "EAN_8";
                    break;
                }
            case 71083223:
                if (!str.equals("Data matrix")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "DATA_MATRIX";
                    break;
                }
            case 72827:
                if (!str.equals("ITF")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputITF.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding itfBinding = (CreateBarcodeBinding) getBinding();
                    itfBinding.edtInputITF.setHint(getString(R.string.Digits, new Object[]{14}));
                    // For ITF the display name and the constant name are the same string; for the
                    // other names the constant is spelled separately.
                    this.barcodeFormat = "ITF";
                    break;
                }
            case 80948009:
                if (!str.equals("UPC A")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputUPCA.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding upcaBinding = (CreateBarcodeBinding) getBinding();
                    upcaBinding.edtInputUPCA.setHint(getString(R.string.Digits, new Object[]{11}));
                    // Example: "UPC A" shows edtInputUPCA with a hint built from 11 and stores
                    // "UPC_A". A new format needs its own case with both the display name and the
                    // constant.
                    this.barcodeFormat = "UPC_A";
                    break;
                }
            case 80948013:
                if (!str.equals("UPC E")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputUPCE.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding upceBinding = (CreateBarcodeBinding) getBinding();
                    upceBinding.edtInputUPCE.setHint(getString(R.string.Digits, new Object[]{7}));
                    this.barcodeFormat = "UPC_E";
                    break;
                }
            case -804938332:
                if (!str.equals("Code 128")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "CODE_128";
                    break;
                }
            case -1688533671:
                if (!str.equals("Code 39")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "CODE_39";
                    break;
                }
            case -1688533491:
                if (!str.equals("Code 93")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    this.barcodeFormat = "CODE_93";
                    break;
                }
            case -1688587926:
                if (!str.equals("Codabar")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputText.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding codabarBinding = (CreateBarcodeBinding) getBinding();
                    // Codabar reuses the shared text field but swaps in a hint string that takes
                    // no count argument.
                    codabarBinding.edtInputText.setHint(getString(R.string.Digits_and_special_characters));
                    this.barcodeFormat = "CODABAR";
                    break;
                }
            case 2037796304:
                if (!str.equals("EAN 13")) {
                    break;
                } else {
                    ((CreateBarcodeBinding) getBinding()).edtInputEan13.setVisibility(View.VISIBLE);
                    CreateBarcodeBinding ean13Binding = (CreateBarcodeBinding) getBinding();
                    ean13Binding.edtInputEan13.setHint(getString(R.string.Digits, new Object[]{12}));
                    this.barcodeFormat = "EAN_13";
                    break;
                }
        }
        // System back goes to a PermissionResultCallback. Passing this as the lifecycle owner ties
        // the callback to this activity's lifecycle, and true registers it as enabled.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, (kotlin.jvm.functions.Function1) new PermissionResultCallback(this, 1));
        CreateBarcodeBinding backBinding = (CreateBarcodeBinding) getBinding();
        // The back and done icons use one listener class and are told apart by its second
        // argument, 0 here and 1 for done.
        backBinding.ivBack.setOnClickListener(new CreateBarcodeClickListener(this, 0));
        CreateBarcodeBinding doneBinding = (CreateBarcodeBinding) getBinding();
        doneBinding.ivDone.setOnClickListener(new CreateBarcodeClickListener(this, 1));
        // Ads need consent to be requestable, AppState.bannerAll to be set, and the user not to be ad-free.
        // Otherwise the banner slot is hidden and the method returns. Setup added after this point
        // would be skipped whenever ads are off.
        if (!ConsentHelper.getInstance(this).canRequestAds() || !AppState.bannerAll || isAdFree()) {
            ((CreateBarcodeBinding) getBinding()).banner.setVisibility(View.GONE);
            return;
        }
        BannerPlugin.Config config = new BannerPlugin.Config();
        // The ad unit id is resolved by AdHelper from Firebase Remote Config and the banner_all
        // string resource.
        config.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.banner_all);
        config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
        // Requests the banner into the banner frame, and also passes the shimmer view.
        Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), config);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the returned root is detached until the
        // caller places it.
        View inflate = layoutInflater.inflate(R.layout.activity_create_barcode, null, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception names exactly that view.
        int i = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.banner);
        if (banner != null) {
            i = R.id.edtInputEan13;
            EditText edtInputEan13 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputEan13);
            if (edtInputEan13 != null) {
                i = R.id.edtInputEan8;
                EditText edtInputEan8 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputEan8);
                if (edtInputEan8 != null) {
                    i = R.id.edtInputITF;
                    EditText edtInputITF = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputITF);
                    if (edtInputITF != null) {
                        i = R.id.edtInputText;
                        EditText edtInputText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputText);
                        if (edtInputText != null) {
                            i = R.id.edtInputUPCA;
                            EditText edtInputUPCA = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputUPCA);
                            if (edtInputUPCA != null) {
                                i = R.id.edtInputUPCE;
                                EditText edtInputUPCE = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtInputUPCE);
                                if (edtInputUPCE != null) {
                                    i = R.id.ivBack;
                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                                    if (ivBack != null) {
                                        i = R.id.ivDone;
                                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDone);
                                        if (ivDone != null) {
                                            i = R.id.layoutHeader;
                                            // layoutHeader must exist but is not kept in the
                                            // binding.
                                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                                i = R.id.shimmer;
                                                View shimmer = ViewBindings.findChildViewById(inflate, R.id.shimmer);
                                                if (shimmer != null) {
                                                    i = R.id.textHeader;
                                                    TextView textHeader = (TextView) ViewBindings.findChildViewById(inflate, R.id.textHeader);
                                                    if (textHeader != null) {
                                                        i = R.id.tvCodeFormat;
                                                        TextView tvCodeFormat = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCodeFormat);
                                                        if (tvCodeFormat != null) {
                                                            i = R.id.tvWarningText;
                                                            TextView tvWarningText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWarningText);
                                                            if (tvWarningText != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with another root type throws ClassCastException
                                                                // here.
                                                                return new CreateBarcodeBinding((ConstraintLayout) inflate, banner, edtInputEan13, edtInputEan8, edtInputITF, edtInputText, edtInputUPCA, edtInputUPCE, ivBack, ivDone, shimmer, textHeader, tvCodeFormat, tvWarningText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if edtInputITF is absent, i was last set to R.id.edtInputITF, so the message
        // ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
