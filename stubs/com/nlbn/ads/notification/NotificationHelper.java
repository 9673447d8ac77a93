// Stand-in for the private ads SDK's notification helper (com.nlbn.ads cannot be had here): it
// posts nothing.
package com.nlbn.ads.notification;

import android.content.Context;

public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public void showNewFileDownloadedNotification(Context context, String path) {
    }

    public void showNewScreenshotNotification(Context context, String path) {
    }
}
