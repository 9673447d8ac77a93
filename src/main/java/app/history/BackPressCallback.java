/*
 * Adapts a function to OnBackPressedCallback: each handled back press calls the function with the
 * callback itself, so the function can disable or remove it.
 */
package app.history;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * Back-press callback that hands itself to a function, as OnBackPressedDispatcher.addCallback's
 * lambda form does.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public BackPressCallback(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        // The dispatcher calls this only while the callback is enabled.
        onBackPressed.invoke(this);
    }
}
