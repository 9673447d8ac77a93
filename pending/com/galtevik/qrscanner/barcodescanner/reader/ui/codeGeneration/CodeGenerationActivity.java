package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import app.ui.listing.DesignPagerAdapter;

import rating.dialog.BaseActivity;

import app.coderesult.ActivityInjector;
import app.coderesult.ListActionHandler;
import app.coderesult.PermissionResultCallback;

import databinding.CodeGenerationBinding;

import app.util.CommonUtils;

import L.h_2;

import O1.c_2;

import R3.v0_2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.d0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import dagger.hilt.android.internal.managers.i;

/**
 * Hilt-injected screen with a pager and tabs for code generation.
 */
public final class CodeGenerationActivity extends BaseActivity implements m6.b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 activityComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public i savedStateHandleHolder;

    public static final int DEFAULT_VALUE = 0;
    public DesignPagerAdapter pagerAdapter;


    public CodeGenerationActivity() {
        // Registered in the constructor so injection runs once a context is available, before
        // onCreate code relies on it.
        this.addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object a() {
        return this.getActivityComponentManager().a();
    }

    @Override
    public final d0_2 getDefaultViewModelProviderFactory() {
        return a_2.e(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void initViews() {
        this.pagerAdapter = new DesignPagerAdapter(this, 0);
        ((CodeGenerationBinding) this.getBinding()).pager.setAdapter(this.pagerAdapter);
        ((CodeGenerationBinding) this.getBinding()).tabLayout.setTabGravity(0);
        (new c_2(((CodeGenerationBinding) this.getBinding()).tabLayout, ((CodeGenerationBinding) this.getBinding()).pager, new PermissionResultCallback(this, 0))).b();
        CodeGenerationBinding binding = (CodeGenerationBinding) this.getBinding();
        int color = h_2.getColor(this, R.color.main_color);
        binding.tabLayout.setSelectedTabIndicatorColor(color);
        e_2.x(((CodeGenerationBinding) this.getBinding()).imgBack, new ListActionHandler(this, 1));
    }

    @Override
    public final a1.a_2 inflateBinding(LayoutInflater inflater) {
        String language = getPreferenceHelper().getLanguage();
        // A missing saved language falls back to "en".
        if (language == null) {
            language = "en";
        }
        com.bumptech.glide.c_2.z(this, language);
        View view = inflater.inflate(R.layout.fragment_code_generation, null, false);
        // viewId always holds the id last looked up, so the exception names the first required
        // view that is absent.
        int viewId = R.id.imgBack;
        ImageView imgBack = (ImageView) v0_2.f(view, R.id.imgBack);
        if (imgBack != null) {
            viewId = R.id.layoutHeader;
            android.widget.RelativeLayout layoutHeader = (RelativeLayout) v0_2.f(view, R.id.layoutHeader);
            if (layoutHeader != null) {
                viewId = R.id.pager;
                ViewPager2 pager = (ViewPager2) v0_2.f(view, R.id.pager);
                if (pager != null) {
                    viewId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) v0_2.f(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        return new CodeGenerationBinding((ConstraintLayout) view, imgBack, pager, tabLayout);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final dagger.hilt.android.internal.managers.b_2 getActivityComponentManager() {
        // Double-checked locking on a separate lock object; the volatile field makes the manager
        // visible to other threads once built.
        if (this.activityComponentManager == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so Back does not finish the activity from here.
        CommonUtils.showBackAd(this, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up when the Application implements m6.b_2; otherwise it stays
        // null and onDestroy skips it.
        if (this.getApplication() instanceof m6.b_2) {
            i holder = this.getActivityComponentManager().c();
            this.savedStateHandleHolder = holder;
            if (holder.j()) {
                i holder2 = this.savedStateHandleHolder;
                holder2.b = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Cleared so the creation extras are not kept after the activity is destroyed.
            savedStateHandleHolder.b = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        long current = System.currentTimeMillis();
        long time = a_2.c;
        long readyThreshold = a_2.b;
        // Strictly greater: app-open ads resume only after more than the threshold has passed
        // since the stored time.
        boolean timeFrame = current - time > readyThreshold;
        Log.d("AppDebug", "timeShowInterready:" + readyThreshold);
        if (timeFrame) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        }

        String language = getPreferenceHelper().getLanguage();
        if (language == null) {
            // Here an empty string is only used for logging.
            language = "";
        }

        Log.e("AppDebug", "selectedLanguage: ".concat(language));
    }
}
