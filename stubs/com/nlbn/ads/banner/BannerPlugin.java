// Stand-in for the private ads SDK's banner plugin settings (com.nlbn.ads cannot be had here).
// No banner ever loads: Admob.loadBannerPlugin hides the banner and its shimmer at once.
package com.nlbn.ads.banner;

public class BannerPlugin {
    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }

    public enum BannerType {
        Adaptive
    }
}
