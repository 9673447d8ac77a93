package listeners;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that runs its function with the clicked view, ignoring repeat taps within 600 ms.
 */
public final class SafeClickListener implements View.OnClickListener {
    public final Function1 onSafeClick;
    public long lastClickTime;

    public SafeClickListener(Function1 onSafeClick) {
        this.onSafeClick = onSafeClick;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 600) {
            return;
        }
        lastClickTime = now;
        onSafeClick.invoke(view);
    }
}
