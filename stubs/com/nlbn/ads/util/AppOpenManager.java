// Stand-in for the private ads SDK's app-open (resume) ad manager (com.nlbn.ads cannot be had
// here). No ad ever loads or shows, so the switches below change nothing.
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void setResumeCallback(AdCallback callback) {
    }

    public void enableAppResume() {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }
}
