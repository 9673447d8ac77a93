// Stand-in for the private ads SDK's Adjust wrapper (com.nlbn.ads cannot be had here): no ad
// ever loads, so there is no revenue, and nothing is sent.
package com.nlbn.ads.util;

public class Adjust {
    private static final Adjust INSTANCE = new Adjust();

    public static Adjust getInstance() {
        return INSTANCE;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currencyCode) {
    }
}
