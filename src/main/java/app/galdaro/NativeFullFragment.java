/*
 * Shows a full-screen native ad page within the intro. onViewCreated reads the page from the
 * arguments into a FullIntroType, makes the whole root clickable and calls loadNativeAd.
 * loadNativeAd either requests one full-screen native ad into flGaldaRoAds, or moves the
 * IntroState page one forward so this page is skipped. It skips when the page's ad is off, there
 * is no network or there is no consent, and it clears the slot first. adRequested keeps a second
 * request from being sent on the same instance.
 */
package app.galdaro;

import app.coderesult.AdCallback;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.qrcode.create.FragmentOwnerLambda;
import app.ui.binding.NativeFullFragmentBinding;
import app.ui.listing.ControlClickListener;

import rating.dialog.BaseBindingFragment;

import app.ads.AdHelper;

import introflow.IntroState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

public final class NativeFullFragment extends BaseBindingFragment<NativeFullFragmentBinding> {
    /**
     * IntroState view model, created lazily; loadNativeAd reads currentPage and writes page
     * through it.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntroState.class),
                    new FragmentOwnerLambda(this, 22), new FragmentOwnerLambda(this, 23),
                    new FragmentOwnerLambda(this, 24));

    @Override
    public final NativeFullFragmentBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.field_native_full_fragment, null, false);
        // viewId holds the only required child's id so the exception below can name it when that
        // view is absent.
        int viewId = R.id.flGaldaRoAds;
        FrameLayout flGaldaRoAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flGaldaRoAds);
        if (flGaldaRoAds != null) {
            return new NativeFullFragmentBinding((ConstraintLayout) view, flGaldaRoAds);
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final IntroState getIntroState() {
        return (IntroState) this.viewModel.getValue();
    }

    /**
     * onViewCreated falls back to INTRO_FULL_3 rather than this value, so INTRO_FULL_2 here only
     * holds before the view is created.
     */
    public FullIntroType introType = FullIntroType.INTRO_FULL_2;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        Object valueOrNull = null;
        // getInt gives 0 for a missing key, so only null arguments leave introKey null.
        Integer introKey = bundle != null ? bundle.getInt("VALUE_INTRO_KEY") : null;
        // first intro type whose value matches the argument
        EnumEntries entries = FullIntroType.getEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            FullIntroType it = (FullIntroType) element;
            if (introKey != null && it.value == introKey.intValue()) {
                valueOrNull = element;
                break;
            }
        }
        // No matching value, or no arguments, selects INTRO_FULL_3.
        FullIntroType fullIntroType = (FullIntroType) valueOrNull;
        if (fullIntroType == null) {
            fullIntroType = FullIntroType.INTRO_FULL_3;
        }
        this.introType = fullIntroType;
        NativeFullFragmentBinding binding = (NativeFullFragmentBinding) getBinding();
        ControlClickListener listener = new ControlClickListener(this, 2);
        binding.rootView.setOnClickListener(listener);
        // Runs after introType is set, since loadNativeAd switches on it.
        loadNativeAd();
    }

    /**
     * Set just before the load call; while true, later calls to loadNativeAd return before
     * requesting again.
     */
    public boolean adRequested;

    public final void loadNativeAd() {
        boolean adEnabled;
        // An ad is wanted only when the page's own remote flag is on and full ads are loaded; both
        // pages apply the same rule with their own flag.
        switch (this.introType) {
            case INTRO_FULL_2:
                if (!app.ads.AppState.nativeIntroFull2 || !Admob.getInstance().isLoadFullAds()) {
                    adEnabled = false;
                    break;
                } else {
                    adEnabled = true;
                    break;
                }
            case INTRO_FULL_3:
                if (!app.ads.AppState.nativeIntroFull3 || !Admob.getInstance().isLoadFullAds()) {
                    adEnabled = false;
                    break;
                } else {
                    adEnabled = true;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (!adEnabled || !app.util.CommonUtils.isNetworkAvailable(requireContext()) || !ConsentHelper.getInstance(requireContext()).canRequestAds()) {
            // no ad to show: skip straight to the next page
            ((NativeFullFragmentBinding) getBinding()).flGaldaRoAds.removeAllViews();
            // Advances by one from currentPage, so with currentPage 2 the page value becomes 3 and
            // the flow moves past this ad page without user input.
            getIntroState().page.setValue(getIntroState().currentPage + 1);
            return;
        }
        String id;
        // The else branch can only be INTRO_FULL_3, since the switch above throws for anything
        // else, and it uses the intro3 ad unit.
        if (this.introType == FullIntroType.INTRO_FULL_2) {
            FirebaseRemoteConfig adConfig = FirebaseRemoteConfig.getInstance();
            Context context = requireContext();
            id = AdHelper.getAdUnitId(adConfig, context, R.string.native_full_intro2);
        } else {
            FirebaseRemoteConfig adConfig2 = FirebaseRemoteConfig.getInstance();
            Context context2 = requireContext();
            id = AdHelper.getAdUnitId(adConfig2, context2, R.string.native_full_intro3);
        }
        // The id is already resolved here, but nothing is requested when an ad was already asked
        // for on this instance.
        if (this.adRequested) {
            return;
        }
        ((NativeFullFragmentBinding) getBinding()).flGaldaRoAds.setVisibility(View.VISIBLE);
        this.adRequested = true;
        // The flag is set before this call, so a call to loadNativeAd made while this request runs
        // is ignored.
        Admob.getInstance().loadNativeAdFullScreen(requireActivity(), id, 1, new AdCallback(this, 4));
    }

}
