/*
 * Shows one page of a four-page intro. onViewCreated reads the page number from the fragment
 * arguments and picks the matching IntroType. It then fills the title, text, image and four
 * indicator dots for that page and wires the Next button. It also asks AdHelper for the four
 * native ad unit ids, passing the Remote Config instance, and calls updateNativeAd. updateNativeAd
 * decides per page, from ad flags, the full-ads state, network and consent, whether the ad slot is
 * emptied or filled. introType is the state both methods read, so it is set before updateNativeAd
 * runs.
 */
package app.galdaro;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import java.util.Iterator;



import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.qrcode.create.FragmentOwnerLambda;
import app.ui.binding.GaldaRoFragmentBinding;
import app.ui.listing.ControlClickListener;

import app.ads.AdHelper;

import intro.IntroItem;
import introflow.IntroState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.prefs.PreferenceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.ArrayList;
import java.util.List;

public final class GaldaRoFragment extends HiltBaseFragment<GaldaRoFragmentBinding> {
    /**
     * IntroState view model, created lazily on first access; the three owner lambdas supply where
     * it is stored and how it is built.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntroState.class),
                    new FragmentOwnerLambda(this, 19), new FragmentOwnerLambda(this, 20),
                    new FragmentOwnerLambda(this, 21));

    /**
     * Filled by inject() in HiltBaseFragment when the fragment attaches, so it is still null
     * before onAttach.
     */
    public PreferenceHelper preferenceHelper;

    @Override
    public final GaldaRoFragmentBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the layout root itself comes back
        // and is cast to ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.field_intro_fragment, null, false);
        // viewId is updated before each lookup, so when one returns null the exception below names
        // exactly that id. The first missing view wins: if tv_content is absent, the message names
        // tv_content even if later views are missing too.
        int viewId = R.id.flBottom;
        FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
        if (flBottom != null) {
            viewId = R.id.flGaldaRoAds;
            FrameLayout flGaldaRoAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flGaldaRoAds);
            if (flGaldaRoAds != null) {
                viewId = R.id.img_guide;
                ImageView imgGuide = (ImageView) ViewBindings.findChildViewById(view, R.id.img_guide);
                if (imgGuide != null) {
                    viewId = R.id.ll_circle;
                    // ll_circle must exist for the binding to be built, although the binding
                    // constructor below does not take it.
                    LinearLayout llCircle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_circle);
                    if (llCircle != null) {
                        viewId = R.id.lottie_view;
                        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_view);
                        if (lottieView != null) {
                            viewId = R.id.tv_content;
                            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                            if (tvContent != null) {
                                viewId = R.id.tvGaldaRoNext;
                                TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.tvGaldaRoNext);
                                if (tvNext != null) {
                                    viewId = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        viewId = R.id.view_1;
                                        ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, R.id.view_1);
                                        if (view1 != null) {
                                            viewId = R.id.view_2;
                                            ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, R.id.view_2);
                                            if (view2 != null) {
                                                viewId = R.id.view_3;
                                                ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, R.id.view_3);
                                                if (view3 != null) {
                                                    viewId = R.id.view_4;
                                                    ImageView view4 = (ImageView) ViewBindings.findChildViewById(view, R.id.view_4);
                                                    if (view4 != null) {
                                                        // Reached only when all twelve child lookups found a
                                                        // view.
                                                        return new GaldaRoFragmentBinding(
                                                                (ConstraintLayout) view, flBottom, flGaldaRoAds, imgGuide, lottieView,
                                                                tvContent, tvNext, tvTitle, view1, view2, view3, view4);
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
        // Control falls through to here as soon as any lookup returns null; getResourceName turns
        // the id recorded in viewId into its full resource name for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Current page; stays INTRO1 until onViewCreated replaces it from the arguments. Its value
     * also indexes nativeAds and the list returned by buildIntroItems.
     */
    public IntroType introType = IntroType.INTRO1;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        Object valueOrNull = null;
        // Bundle.getInt returns 0 when the key is absent, so existing arguments without the key
        // still give 0; only a null arguments Bundle leaves introKey null.
        Integer introKey = bundle != null ? bundle.getInt("VALUE_INTRO_KEY") : null;
        // first intro type whose value matches the argument
        EnumEntries entries = IntroType.getEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            IntroType it = (IntroType) element;
            if (introKey != null && it.value == introKey.intValue()) {
                valueOrNull = element;
                break;
            }
        }
        // No matching value, or no arguments at all, falls back to INTRO1.
        IntroType matchedType = (IntroType) valueOrNull;
        if (matchedType == null) {
            matchedType = IntroType.INTRO1;
        }
        this.introType = matchedType;
        String message = "type = " + this.introType;
        System.out.println(message);
        // Cleared first so that onViewCreated running again on the same instance, such as after
        // the view is recreated, does not grow the list past four entries. The four adds below
        // keep the order intro1..intro4, which updateNativeAd relies on when it indexes by
        // introType.value.
        this.nativeAds.clear();
        ArrayList arrayList = this.nativeAds;
        FirebaseRemoteConfig adConfig1 = FirebaseRemoteConfig.getInstance();
        Context context = requireContext();
        arrayList.add(AdHelper.getAdUnitId(adConfig1, context, R.string.native_intro1));
        ArrayList arrayList2 = this.nativeAds;
        FirebaseRemoteConfig adConfig2 = FirebaseRemoteConfig.getInstance();
        Context context2 = requireContext();
        arrayList2.add(AdHelper.getAdUnitId(adConfig2, context2, R.string.native_intro2));
        ArrayList arrayList3 = this.nativeAds;
        FirebaseRemoteConfig adConfig3 = FirebaseRemoteConfig.getInstance();
        Context context3 = requireContext();
        arrayList3.add(AdHelper.getAdUnitId(adConfig3, context3, R.string.native_intro3));
        ArrayList arrayList4 = this.nativeAds;
        FirebaseRemoteConfig adConfig4 = FirebaseRemoteConfig.getInstance();
        Context context4 = requireContext();
        arrayList4.add(AdHelper.getAdUnitId(adConfig4, context4, R.string.native_intro4));
        // Called only after introType and nativeAds are set, since updateNativeAd reads both.
        updateNativeAd();
        // Marks the dot for the current page as selected and the other three as unselected; the
        // default branch only throws for a constant not listed here.
        switch (this.introType) {
            case INTRO1:
                ((GaldaRoFragmentBinding) getBinding()).view1.setImageResource(R.drawable.ic_view_select);
                ((GaldaRoFragmentBinding) getBinding()).view2.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view3.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view4.setImageResource(R.drawable.ic_view_un_select);
                break;
            case INTRO2:
                ((GaldaRoFragmentBinding) getBinding()).view1.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view2.setImageResource(R.drawable.ic_view_select);
                ((GaldaRoFragmentBinding) getBinding()).view3.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view4.setImageResource(R.drawable.ic_view_un_select);
                break;
            case INTRO3:
                ((GaldaRoFragmentBinding) getBinding()).view1.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view2.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view3.setImageResource(R.drawable.ic_view_select);
                ((GaldaRoFragmentBinding) getBinding()).view4.setImageResource(R.drawable.ic_view_un_select);
                break;
            case INTRO4:
                ((GaldaRoFragmentBinding) getBinding()).view1.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view2.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view3.setImageResource(R.drawable.ic_view_un_select);
                ((GaldaRoFragmentBinding) getBinding()).view4.setImageResource(R.drawable.ic_view_select);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        ((GaldaRoFragmentBinding) getBinding()).tvTitle.setText(((IntroItem) buildIntroItems().get(this.introType.value)).title);
        ((GaldaRoFragmentBinding) getBinding()).tvContent.setText(((IntroItem) buildIntroItems().get(this.introType.value)).content);
        ((GaldaRoFragmentBinding) getBinding()).imgGuide.setImageResource(((IntroItem) buildIntroItems().get(this.introType.value)).imageRes);
        View lottieView = ((GaldaRoFragmentBinding) getBinding()).lottieView;
        // the animation is only shown on the second and third page when full ads are loaded
        lottieView.setVisibility(this.introType != IntroType.INTRO2 && this.introType != IntroType.INTRO3
                || !Admob.getInstance().isLoadFullAds() ? View.GONE : View.VISIBLE);
        GaldaRoFragmentBinding binding = (GaldaRoFragmentBinding) getBinding();
        ControlClickListener listener = new ControlClickListener(this, 1);
        binding.tvGaldaRoNext.setOnClickListener(listener);
    }

    /**
     * Native ad unit ids in page order, index 0..3 for intro1..intro4. Refilled in onViewCreated
     * and read by updateNativeAd only for INTRO3 and INTRO4, the only pages that reach the
     * auto-reload call.
     */
    public final ArrayList nativeAds = new ArrayList();

    public final void updateNativeAd() {
        // Per page: INTRO2 always empties the slot. INTRO1 needs nativeIntro1. INTRO3 needs
        // nativeIntro3 and no full ads. INTRO4 needs nativeIntro4 and full ads. Any failed check
        // empties flGaldaRoAds and returns without loading.
        switch (this.introType) {
            case INTRO1:
                if (!app.ads.AppState.nativeIntro1) {
                    ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
                    return;
                }
                break;
            case INTRO2:
                ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
                return;
            case INTRO3:
                if (!app.ads.AppState.nativeIntro3 || Admob.getInstance().isLoadFullAds()) {
                    ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
                    return;
                }
                break;
            case INTRO4:
                // INTRO3 and INTRO4 depend on the full-ads state in opposite ways: with full ads
                // loaded only INTRO4 can show an ad, without them only INTRO3.
                if (!app.ads.AppState.nativeIntro4 || !Admob.getInstance().isLoadFullAds()) {
                    ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
                    return;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        FragmentActivity activity = requireActivity();
        // Only a page that passed its switch check gets here; a page whose ad is off never reaches
        // the network or consent check.
        if (!app.util.CommonUtils.isNetworkAvailable(activity) || !ConsentHelper.getInstance(requireContext()).canRequestAds()) {
            ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
            return;
        }
        ((GaldaRoFragmentBinding) getBinding()).flGaldaRoAds.setVisibility(View.VISIBLE);
        // INTRO1 looks its id up again and uses the plain loadNativeAd with a one-element list and
        // callback variant 0. INTRO3 and INTRO4 take their id from nativeAds and use the
        // auto-reload call with callback variant 1.
        if (this.introType == IntroType.INTRO1) {
            FirebaseRemoteConfig adConfig = FirebaseRemoteConfig.getInstance();
            Context context = requireContext();
            List listId = CollectionsKt.listOf(AdHelper.getAdUnitId(adConfig, context, R.string.native_intro1));
            Admob.getInstance().loadNativeAd(getActivity(), listId, new IntroAdCallback(this, 0));
            return;
        }
        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(requireActivity(), (String) this.nativeAds.get(this.introType.value), new IntroAdCallback(this, 1));
    }

    /**
     * Builds the four IntroItem entries in page order, positions 0..3. Pages 2 and 4 choose their
     * image from the full-ads state at the moment of the call, so each call can differ if that
     * state changes.
     */
    public final ArrayList buildIntroItems() {
        ArrayList titles = new ArrayList();
        titles.add(new IntroItem(R.drawable.img_intro_1, getString(R.string.title_intro_1), getString(R.string.content_intro_1)));
        titles.add(new IntroItem(Admob.getInstance().isLoadFullAds() ? R.drawable.intro2 : R.drawable.intro2_noads, getString(R.string.title_intro_2), getString(R.string.content_intro_2)));
        titles.add(new IntroItem(R.drawable.img_intro_3, getString(R.string.title_intro_3), getString(R.string.content_intro_3)));
        titles.add(new IntroItem(Admob.getInstance().isLoadFullAds() ? R.drawable.intro4 : R.drawable.intro4_noads, getString(R.string.title_intro_4), getString(R.string.content_intro_4)));
        return titles;
    }
}
