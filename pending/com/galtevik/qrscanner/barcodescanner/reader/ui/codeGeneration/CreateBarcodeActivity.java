package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import ads.AdUnits;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ActivityCallback;
import base.BaseActivity;
import base.ClickListener;
import base.ViewModelProducer;

import binding.ViewBinding;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import databinding.ActivityCreateBarcodeBinding;

import lifecycle.ViewModelLazy;

import reflection.Reflection;

import utils.Utils;

/**
 * Form screen for one barcode format. The format's display name comes from the "codeFormat" intent
 * extra. The screen keeps both the display name and the matching format constant.
 */
public final class CreateBarcodeActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Display name exactly as received, or "Data matrix" when the extra is absent. It is shown in
     * the header and the format label.
     */
    public String codeFormat = "";
    public final ViewModelLazy qrInfoViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelProducer(this, 4), new ViewModelProducer(this, 3), new ViewModelProducer(this, 5));
    /**
     * Constant name chosen in initView, such as "EAN_13". It stays "" when the display name
     * matches no case.
     */
    public String barcodeFormat = "";
    public String barcodeContent = "";

    public CreateBarcodeActivity() {
        super(0);
    }

    @Override
    public final void initView() {
        // A missing extra falls back to "Data matrix". That name matches a case below, so the
        // screen still gets an input field and the "DATA_MATRIX" constant.
        String stringExtra = getIntent().getStringExtra("codeFormat");
        if (stringExtra == null) {
            stringExtra = "Data matrix";
        }
        this.codeFormat = stringExtra;
        ActivityCreateBarcodeBinding headerBinding = (ActivityCreateBarcodeBinding) getBinding();
        headerBinding.textHeader.setText(this.codeFormat);
        ActivityCreateBarcodeBinding formatBinding = (ActivityCreateBarcodeBinding) getBinding();
        formatBinding.tvCodeFormat.setText(this.codeFormat);
        String str = this.codeFormat;
        // Show the input field that fits the chosen format and remember the format's constant name
        switch (str.hashCode()) {
            case -1715956:
                if (!str.equals("PDF 417")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "PDF_417";
                    break;
                }
            case 63778073:
                if (!str.equals("Aztec")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "AZTEC";
                    break;
                }
            case 65735370:
                if (!str.equals("EAN 8")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputEan8.setVisibility(0);
                    ActivityCreateBarcodeBinding ean8Binding = (ActivityCreateBarcodeBinding) getBinding();
                    // An EAN-8 symbol has 8 digits, and the last one is a check digit, so the hint
                    // asks for 7.
                    ean8Binding.edtInputEan8.setHint(getString(R.string.Digits, new Object[]{7}));
                    this.barcodeFormat = "EAN_8";
                    break;
                }
            case 71083223:
                if (!str.equals("Data matrix")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "DATA_MATRIX";
                    break;
                }
            case 72827:
                if (!str.equals("ITF")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputITF.setVisibility(0);
                    ActivityCreateBarcodeBinding itfBinding = (ActivityCreateBarcodeBinding) getBinding();
                    // ITF encodes digits in pairs, so only an even count can be drawn. The hint
                    // asks for 14.
                    itfBinding.edtInputITF.setHint(getString(R.string.Digits, new Object[]{14}));
                    this.barcodeFormat = "ITF";
                    break;
                }
            case 80948009:
                if (!str.equals("UPC A")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputUPCA.setVisibility(0);
                    ActivityCreateBarcodeBinding upcaBinding = (ActivityCreateBarcodeBinding) getBinding();
                    // A UPC-A symbol has 12 digits, the last a check digit, so the hint asks for
                    // 11.
                    upcaBinding.edtInputUPCA.setHint(getString(R.string.Digits, new Object[]{11}));
                    this.barcodeFormat = "UPC_A";
                    break;
                }
            case 80948013:
                if (!str.equals("UPC E")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputUPCE.setVisibility(0);
                    ActivityCreateBarcodeBinding upceBinding = (ActivityCreateBarcodeBinding) getBinding();
                    // The hint asks for 7 digits, one fewer than the 8 in a UPC-E symbol with its
                    // check digit.
                    upceBinding.edtInputUPCE.setHint(getString(R.string.Digits, new Object[]{7}));
                    this.barcodeFormat = "UPC_E";
                    break;
                }
            case -804938332:
                if (!str.equals("Code 128")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "CODE_128";
                    break;
                }
            case -1688533671:
                if (!str.equals("Code 39")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "CODE_39";
                    break;
                }
            case -1688533491:
                if (!str.equals("Code 93")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    this.barcodeFormat = "CODE_93";
                    break;
                }
            case -1688587926:
                if (!str.equals("Codabar")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputText.setVisibility(0);
                    ActivityCreateBarcodeBinding codabarBinding = (ActivityCreateBarcodeBinding) getBinding();
                    // Codabar shares the plain text field with the other free-text formats. Only
                    // Codabar replaces that field's hint, because its character set is digits plus
                    // a few symbols.
                    codabarBinding.edtInputText.setHint(getString(R.string.Digits_and_special_characters));
                    this.barcodeFormat = "CODABAR";
                    break;
                }
            case 2037796304:
                if (!str.equals("EAN 13")) {
                    break;
                } else {
                    ((ActivityCreateBarcodeBinding) getBinding()).edtInputEan13.setVisibility(0);
                    ActivityCreateBarcodeBinding ean13Binding = (ActivityCreateBarcodeBinding) getBinding();
                    // An EAN-13 symbol has 13 digits, the last a check digit, so the hint asks for
                    // 12.
                    ean13Binding.edtInputEan13.setHint(getString(R.string.Digits, new Object[]{12}));
                    this.barcodeFormat = "EAN_13";
                    break;
                }
        }
        a_2.q(this, new ActivityCallback(this, 1));
        ActivityCreateBarcodeBinding backBinding = (ActivityCreateBarcodeBinding) getBinding();
        backBinding.ivBack.setOnClickListener(new ClickListener(this, 0));
        ActivityCreateBarcodeBinding doneBinding = (ActivityCreateBarcodeBinding) getBinding();
        doneBinding.ivDone.setOnClickListener(new ClickListener(this, 1));
        // Ads need consent to be requestable, a_2.N to be set, and the user not to be ad-free.
        // Otherwise the banner slot is hidden and the method returns. Setup added after this point
        // would be skipped whenever ads are off.
        if (!ConsentHelper.getInstance(this).canRequestAds() || !a_2.N || isAdFree()) {
            ((ActivityCreateBarcodeBinding) getBinding()).banner.setVisibility(8);
            return;
        }
        BannerPlugin.Config config = new BannerPlugin.Config();
        // The ad unit id is looked up from the ad config for the shared banner_all slot.
        config.defaultAdUnitId = AdUnits.getAdUnitId(Utils.getAdConfig(), this, R.string.banner_all);
        config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
        // The banner and shimmer views are found by id here. inflateBinding has already checked
        // that both ids exist in this layout.
        Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), config);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The view is inflated without a parent, so the activity attaches it later. The root is
        // cast to ConstraintLayout below, so changing the layout's root type breaks this cast.
        View inflate = layoutInflater.inflate(R.layout.activity_create_barcode, null, false);
        int i = R.id.banner;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(inflate, R.id.banner);
        if (frameLayout != null) {
            i = R.id.edtInputEan13;
            EditText editText = (EditText) Utils.findChildViewById(inflate, R.id.edtInputEan13);
            if (editText != null) {
                i = R.id.edtInputEan8;
                EditText editText2 = (EditText) Utils.findChildViewById(inflate, R.id.edtInputEan8);
                if (editText2 != null) {
                    i = R.id.edtInputITF;
                    EditText editText3 = (EditText) Utils.findChildViewById(inflate, R.id.edtInputITF);
                    if (editText3 != null) {
                        i = R.id.edtInputText;
                        EditText editText4 = (EditText) Utils.findChildViewById(inflate, R.id.edtInputText);
                        if (editText4 != null) {
                            i = R.id.edtInputUPCA;
                            EditText editText5 = (EditText) Utils.findChildViewById(inflate, R.id.edtInputUPCA);
                            if (editText5 != null) {
                                i = R.id.edtInputUPCE;
                                EditText editText6 = (EditText) Utils.findChildViewById(inflate, R.id.edtInputUPCE);
                                if (editText6 != null) {
                                    i = R.id.ivBack;
                                    ImageView imageView = (ImageView) Utils.findChildViewById(inflate, R.id.ivBack);
                                    if (imageView != null) {
                                        i = R.id.ivDone;
                                        ImageView imageView2 = (ImageView) Utils.findChildViewById(inflate, R.id.ivDone);
                                        if (imageView2 != null) {
                                            i = R.id.layoutHeader;
                                            // layoutHeader must exist, but it is not kept in the
                                            // binding.
                                            if (((RelativeLayout) Utils.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                                i = R.id.shimmer;
                                                View shimmer = Utils.findChildViewById(inflate, R.id.shimmer);
                                                if (shimmer != null) {
                                                    i = R.id.textHeader;
                                                    TextView textView = (TextView) Utils.findChildViewById(inflate, R.id.textHeader);
                                                    if (textView != null) {
                                                        i = R.id.tvCodeFormat;
                                                        TextView textView2 = (TextView) Utils.findChildViewById(inflate, R.id.tvCodeFormat);
                                                        if (textView2 != null) {
                                                            i = R.id.tvWarningText;
                                                            TextView textView3 = (TextView) Utils.findChildViewById(inflate, R.id.tvWarningText);
                                                            if (textView3 != null) {
                                                                return new ActivityCreateBarcodeBinding((ConstraintLayout) inflate, frameLayout, editText, editText2, editText3, editText4, editText5, editText6, imageView, imageView2, shimmer, textView, textView2, textView3);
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
        // This is reached only when a lookup returned null. At that point, i still holds the id of
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
