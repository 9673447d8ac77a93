/*
 * Debounces clicks: onClick compares the uptime clock with the last accepted click and passes the
 * view to the action only after a full second.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that runs its action at most once per second, so a double tap opens one screen.
 */
public final class SafeClickListener implements View.OnClickListener {
    private final Function1 action;
    private long lastClickTime;

    public SafeClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // E.g. runs at 5000 ms, ignored at 5600, runs again at 6000 since 1000 is not below 1000;
        // ignored clicks do not move lastClickTime.
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = now;
        action.invoke(view);
    }
}
