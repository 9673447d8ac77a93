package app.qr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

/**
 * The stored ad in AppState.nativeAllAd is replaced by each successful load and set to null after an impression
 * or a failed load.
 */
public final class AdLoadCallback extends NativeCallback {
    @Override
    public final void onAdClick() {
        // The click is reported only when a listener is set.
        Function1 listener = app.ads.AppState.nativeClickListener;
        if (listener != null) {
            listener.invoke("click_native_all");
        }
    }

    @Override
    public final void onAdFailedToLoad() {
        app.ads.AppState.nativeAllAd = null;
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        app.ads.AppState.nativeAllAd = null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        app.ads.AppState.nativeAllAd = nativeAd;
    }
}
