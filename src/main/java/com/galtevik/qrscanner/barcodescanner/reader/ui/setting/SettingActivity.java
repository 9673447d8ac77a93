/*
 * Builds the settings screen. inflateBinding checks that every view the layout must contain is
 * present and wraps the ones used into a SettingBinding. initViews then fills those views from
 * shared preferences: two spinners whose positions come from stored ints, and four checkbox images
 * that show stored booleans also copied into public fields. A banner ad is requested only when
 * consent and app state allow it. Clicks and spinner choices go to SettingClickListener and
 * SettingItemSelectListener, each built with this activity and an index that tells its views
 * apart.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.setting;

import app.coderesult.InjectableActivity;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ui.adapter.DropDownAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.ads.AdHelper;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import app.ui.binding.SettingBinding;

import listener.SettingClickListener;
import listener.SettingItemSelectListener;

import java.util.ArrayList;

public final class SettingActivity extends InjectableActivity {

    /**
     * Spinner position used when the theme or camera preference was never stored, which selects
     * each list's first entry.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Copies of the four checkbox preferences. initViews overwrites them from storage, so these
     * initializers only hold before that call.
     */
    public boolean soundEnabled = true; public boolean autoOpenWebsite; public boolean batchScanEnabled = true;
    public boolean keepDuplication;


    /**
     * Built in initViews; the theme adapter holds three entries and the camera adapter two.
     */
    public DropDownAdapter darkLightAdapter, cameraAdapter;

    public boolean adsEnabled;


    public SettingActivity() {
        super(6);
    }


    /**
     * Inflates activity_setting without attaching it to a parent, then looks up each required
     * child by id. Only some views are passed to SettingBinding, but the others, such as icHelp or
     * tvTitle, are checked too, so removing any of them from the layout makes this throw.
     */
    @Override public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_setting, null, false);
        int missingId;
        // Every required view is looked up in turn; the first missing one leaves the block with its id.
        missingView:
        {
            missingId = R.id.arrowExpand;
            ImageView arrowExpand = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowExpand);
            if (arrowExpand == null) break missingView;
            missingId = R.id.banner;
            FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.banner);
            if (banner == null) break missingView;
            missingId = R.id.cbAutoOpenWeb;
            ImageView cbAutoOpenWeb = (ImageView) ViewBindings.findChildViewById(view, R.id.cbAutoOpenWeb);
            if (cbAutoOpenWeb == null) break missingView;
            missingId = R.id.cbBatchScan;
            ImageView cbBatchScan = (ImageView) ViewBindings.findChildViewById(view, R.id.cbBatchScan);
            if (cbBatchScan == null) break missingView;
            missingId = R.id.cbKeepDuplicate;
            ImageView cbKeepDuplicate = (ImageView) ViewBindings.findChildViewById(view, R.id.cbKeepDuplicate);
            if (cbKeepDuplicate == null) break missingView;
            missingId = R.id.cbSound;
            ImageView cbSound = (ImageView) ViewBindings.findChildViewById(view, R.id.cbSound);
            if (cbSound == null) break missingView;
            missingId = R.id.icHelp;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icHelp) == null) break missingView;
            missingId = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack == null) break missingView;
            missingId = R.id.layoutHeader;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) == null) break missingView;
            missingId = R.id.llScanTips;
            LinearLayout llScanTips = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llScanTips);
            if (llScanTips == null) break missingView;
            missingId = R.id.rlBatchScan;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBatchScan) == null) break missingView;
            missingId = R.id.rlCamera;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlCamera) == null) break missingView;
            missingId = R.id.rlHelp;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHelp) == null) break missingView;
            missingId = R.id.rlKeepDuplicates;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlKeepDuplicates) == null) break missingView;
            missingId = R.id.rlOpenWebAuto;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlOpenWebAuto) == null) break missingView;
            missingId = R.id.rlSound;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSound) == null) break missingView;
            missingId = R.id.rlTopic;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTopic) == null) break missingView;
            missingId = R.id.shimmer;
            View shimmer = ViewBindings.findChildViewById(view, R.id.shimmer);
            if (shimmer == null) break missingView;
            missingId = R.id.spCamera;
            Spinner spCamera = (Spinner) ViewBindings.findChildViewById(view, R.id.spCamera);
            if (spCamera == null) break missingView;
            missingId = R.id.spDarkLight;
            Spinner spDarkLight = (Spinner) ViewBindings.findChildViewById(view, R.id.spDarkLight);
            if (spDarkLight == null) break missingView;
            missingId = R.id.tvCamera;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCamera) == null) break missingView;
            missingId = R.id.tvTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) == null) break missingView;
            missingId = R.id.tvTopic;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTopic) == null) break missingView;
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new SettingBinding((ConstraintLayout) view, arrowExpand, banner, cbAutoOpenWeb, cbBatchScan,
                    cbKeepDuplicate, cbSound, imgBack, llScanTips, shimmer, spCamera, spDarkLight);
        }
        // For example, if cbSound is absent, missingId still holds R.id.cbSound when the block is
        // left, and the exception message carries its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override public final void initViews() {

        // The banner is hidden if any one of three things holds: consent does not allow ad
        // requests, AppState.bannerAll is false, or isAdFree() returns true. An ad is requested
        // only when none of them holds.
        if(!ConsentHelper.getInstance( SettingActivity.this).canRequestAds() || !app.ads.AppState.bannerAll || isAdFree()){
            ( ( SettingBinding ) getBinding()).banner.setVisibility(View.GONE);
        } else {
             final BannerPlugin.Config config = new BannerPlugin.Config();
            // The ad unit id is resolved by AdHelper from Remote Config together with the
            // banner_all string resource.
            config.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), SettingActivity.this, R.string.banner_all);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // The banner frame and the shimmer view, both found by id, are handed to the ad
            // library with the adaptive banner config.
            Admob.getInstance().loadBannerPlugin( SettingActivity.this, (ViewGroup) (findViewById(R.id.banner)), (ViewGroup) (findViewById(R.id.shimmer)), config);
        }


        // Order matters: the stored pref_theme_mode is used as a list position, so 0 selects
        // Default, 1 Bright and 2 Dark.
        final ArrayList< String> darkLightList = new ArrayList();
        darkLightList.add(getString( R.string.Default)); darkLightList.add(getString( R.string.Bright)); darkLightList.add(getString( R.string.Dark));
        darkLightAdapter = new DropDownAdapter( SettingActivity.this, darkLightList);
        ( ( SettingBinding ) getBinding()).spDarkLight.setAdapter(darkLightAdapter);

        ( ( SettingBinding ) getBinding()).spDarkLight.setSelection(getPreferenceHelper().getPrefs().getInt( "pref_theme_mode", DEFAULT_VALUE));

        // pref_camera_mode is read the same way: 0 selects Camera_1 and 1 selects Camera_2.
        final ArrayList< String> camera1List = new ArrayList();
        camera1List.add(getString( R.string.Camera_1)); camera1List.add(getString( R.string.Camera_2));
        cameraAdapter = new DropDownAdapter( SettingActivity.this, camera1List);
        ( ( SettingBinding ) getBinding()).spCamera.setAdapter(cameraAdapter);

        ( ( SettingBinding ) getBinding()).spCamera.setSelection(getPreferenceHelper().getPrefs().getInt( "pref_camera_mode", DEFAULT_VALUE));

        // Defaults differ by key: sound and batch scan count as on when never stored, while
        // auto-open website and keep duplicates count as off. Each value picks the checked or
        // unchecked drawable.
        soundEnabled = getPreferenceHelper().getPrefs().getBoolean("pref_is_open_scan_sound", true);
        ((SettingBinding) getBinding()).cbSound.setImageResource((soundEnabled ? R.drawable.iv_square_checked : R.drawable.iv_square_uncheck));

        autoOpenWebsite = getPreferenceHelper().getPrefs().getBoolean("pref_auto_open_website", false);
        ((SettingBinding)getBinding()).cbAutoOpenWeb.setImageResource((this.autoOpenWebsite ? R.drawable.iv_square_checked : R.drawable.iv_square_uncheck));


        batchScanEnabled = getPreferenceHelper().getPrefs().getBoolean("pref_is_enable_batch_scan", true);
        ((SettingBinding)getBinding()).cbBatchScan.setImageResource((this.batchScanEnabled ? R.drawable.iv_square_checked : R.drawable.iv_square_uncheck));

        // All views are filled in before any listener is attached, so the spinner setSelection
        // calls above run while no SettingItemSelectListener is set.
        this.keepDuplication = getPreferenceHelper().getPrefs().getBoolean("pref_is_keep_duplication", false);
        ((SettingBinding)getBinding()).cbKeepDuplicate.setImageResource((this.keepDuplication ? R.drawable.iv_square_checked : R.drawable.iv_square_uncheck));


        ( (SettingBinding)getBinding()).arrowExpand.setOnClickListener(new SettingClickListener( SettingActivity.this, 0));
        ( (SettingBinding)getBinding()).imgBack.setOnClickListener(new SettingClickListener( SettingActivity.this, 1));
        ( (SettingBinding)getBinding()).cbSound.setOnClickListener(new SettingClickListener( SettingActivity.this, 2));

        ( (SettingBinding)getBinding()).cbAutoOpenWeb.setOnClickListener(new SettingClickListener( SettingActivity.this, 3));
        ( (SettingBinding)getBinding()).cbBatchScan.setOnClickListener(new SettingClickListener( SettingActivity.this, 4));
        ( (SettingBinding)getBinding()).cbKeepDuplicate.setOnClickListener(new SettingClickListener( SettingActivity.this, 5));
        ( ( SettingBinding ) getBinding()).spDarkLight.setOnItemSelectedListener(new SettingItemSelectListener( SettingActivity.this, 0));
        ( ( SettingBinding ) getBinding()).spCamera.setOnItemSelectedListener(new SettingItemSelectListener( SettingActivity.this, 1));

    }



}
