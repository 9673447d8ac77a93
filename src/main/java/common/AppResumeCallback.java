package common;

import com.nlbn.ads.callback.AdCallback;

/** The app-open (resume) ad callback; the app needs no action of its own when that ad closes or fails. */
public final class AppResumeCallback extends AdCallback {
}
