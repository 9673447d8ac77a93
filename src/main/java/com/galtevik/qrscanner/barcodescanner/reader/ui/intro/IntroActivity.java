/*
 * Builds and runs the intro pager. The first page setup creates four intro pages, with up to two
 * full-screen native ad pages added between them. It records the last page index in the IntroState
 * view model and gives the pages to a ViewPager2 that uses a combined edge and zoom transformer. A
 * page-change callback and a coroutine in the activity's lifecycle scope then take over. Hilt
 * injection is wired by hand: a context listener injects the activity, a lazily built
 * ActivityComponentManager supplies the component, and a SavedStateHandleHolder is set up in
 * onCreate and cleared in onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.intro;


import android.os.Bundle;
import app.ads.AppState;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.CompositePageTransformer;

import app.ui.listing.DesignPagerAdapter;
import rating.dialog.BaseActivity;
import bindings.IntroBinding;
import app.coderesult.ActivityInjector;
import app.coderesult.ViewModelSource;
import app.history.HistoryPageCallback;
import introflow.IntroLoader;
import introflow.IntroState;
import introflow.ZoomPageTransformer;
import app.galdaro.IntroPages;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.galdaro.NativeFullFragment;
import pagetransform.EdgePageTransformer;
import androidx.viewbinding.ViewBindings;

import app.util.CommonUtils;
import com.nlbn.ads.util.Admob;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public final class IntroActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int defaultIntValue;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked locking in componentManager() never exposes a half-built
     * manager to another thread; guarded by componentManagerLock.
     */
    public volatile ActivityComponentManager componentManager;
    public DesignPagerAdapter adapter;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;
    /**
     * Resolves the IntroState view model on the first getValue() call and keeps that instance for
     * the life of the activity.
     */
    public final ViewModelLazy viewModel;

    static {
        defaultIntValue = 0;
    }

    public IntroActivity() {
        // Runs once the activity has a context, before onCreate completes, so injected members are
        // ready by the time views are built.
        addOnContextAvailableListener(new ActivityInjector(this, 8));
        ViewModelSource factorySource = new ViewModelSource(this, 15);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IntroState.class), new ViewModelSource(this, 16), factorySource, new ViewModelSource(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // The component as ActivityInjector asks for it.
    public final Object a() {
        return generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models that need Hilt injection can be created through
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void initViews() {
        // Page order is intro 0, intro 1, optional ad, intro 2, optional ad, intro 3, so the pager
        // holds four to six pages.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(IntroPages.newPage(0));
        fragments.add(IntroPages.newPage(1));
        // Full-screen native ad pages are placed between the intro pages when ads may be shown
        if (Admob.getInstance().isLoadFullAds() && AppState.nativeIntroFull2 && CommonUtils.isNetworkAvailable(this)) {
            Fragment fragment = new NativeFullFragment();
            Pair[] arguments = new Pair[1];
            Integer introValue = 4;
            arguments[0] = new Pair("VALUE_INTRO_KEY", introValue);
            fragment.setArguments(BundleKt.bundleOf(arguments));
            fragments.add(fragment);
        }
        fragments.add(IntroPages.newPage(2));

        // The ad conditions are checked again here, so the second ad page depends only on its own
        // flag and on the current network state.
        if (Admob.getInstance().isLoadFullAds() && AppState.nativeIntroFull3 && CommonUtils.isNetworkAvailable(this)) {
            Fragment fragment = new NativeFullFragment();
            Pair[] arguments = new Pair[1];
            Integer introValue = 5;
            arguments[0] = new Pair("VALUE_INTRO_KEY", introValue);
            fragment.setArguments(BundleKt.bundleOf(arguments));
            fragments.add(fragment);
        }

        fragments.add(IntroPages.newPage(3));

        ((IntroState) this.viewModel.getValue()).maxIndex = fragments.size() - 1;

        // Turning off clipping lets neighbouring pages draw beside the current one. The offscreen
        // limit keeps up to three pages on each side attached. Child 0 of a ViewPager2 is its
        // internal RecyclerView, which is where the overscroll mode has to be set.
        adapter = new DesignPagerAdapter(this, fragments);
        ((IntroBinding) this.getBinding())
                .viewPager2.setAdapter(adapter);
        ((IntroBinding) this.getBinding())
                .viewPager2.setClipToPadding(false);
        ((IntroBinding) this.getBinding())
                .viewPager2.setClipChildren(false);
        ((IntroBinding) this.getBinding())
                .viewPager2.setOffscreenPageLimit(3);
        ((IntroBinding) this.getBinding())
                .viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // Transformers in a CompositePageTransformer run in the order they were added, so the zoom
        // is applied after the edge transform for each page.
        CompositePageTransformer transformer = new CompositePageTransformer();
        EdgePageTransformer edgeTransformer = new EdgePageTransformer();
        transformer.addTransformer(edgeTransformer);
        transformer.addTransformer(new ZoomPageTransformer());
        ((IntroBinding) this.getBinding())
                .viewPager2.setPageTransformer(transformer);
        ((IntroBinding) this.getBinding())
                .viewPager2.registerOnPageChangeCallback(
                        new HistoryPageCallback(this, 1));
        // The loader runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroLoader(this, null));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent so the root RelativeLayout becomes the activity content. A
        // missing view_pager2 fails here with the resource name rather than later with a bare
        // null.
        View view = inflater.inflate(R.layout.activity_intro, null, false);
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager2);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(R.id.view_pager2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new IntroBinding((RelativeLayout) view, pager);
    }

    /**
     * Double-checked locking creates a single manager even if several threads ask for it at the
     * same time.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only fetched when the application is itself a Hilt component manager.
        // Extras are set only when the holder reports it is invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped setup, so only a holder that was obtained is cleared.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
