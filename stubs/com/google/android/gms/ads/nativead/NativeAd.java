// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not used here). No ad ever
// loads, so no instance is ever made by the stand-in ads SDK.
package com.google.android.gms.ads.nativead;

/**
 * Declares nothing, unlike Google's NativeAd, which has getters such as getHeadline and destroy.
 */
public abstract class NativeAd {
}
