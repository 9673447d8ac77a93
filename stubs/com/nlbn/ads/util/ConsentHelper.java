// Stand-in for the private ads SDK's consent (UMP) helper (com.nlbn.ads cannot be had here). No
// consent form is shown and no ad may be requested; obtainConsentAndShow goes on at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class ConsentHelper {
    private static final ConsentHelper INSTANCE = new ConsentHelper();

    public static ConsentHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean canRequestAds() {
        return false;
    }

    public boolean canLoadAndShowAds() {
        return false;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
