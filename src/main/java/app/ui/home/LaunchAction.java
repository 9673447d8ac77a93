/*
 * Implements AdLoader so a launch can run once an ad step is done. invoke starts intent, then
 * finishes activity, and returns Unit for Kotlin callers.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;

import app.function.AdLoader;

/** Step run after an ad (kind 1: start the intent, then finish the activity). */
public final class LaunchAction implements AdLoader {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public LaunchAction(int kind, Activity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        // startActivity comes before finish, so the new screen is launched while this activity
        // still exists.
        activity.startActivity(intent);
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
