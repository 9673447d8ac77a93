/*
 * Factory for intro pages: each call builds a new GaldaRoFragment whose only argument is its
 * index.
 */
package app.galdaro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The intro's own pages: page n (0 to 3) is a GaldaRoFragment with "VALUE_INTRO_KEY" = n.
 */
public final class IntroPages {
    private IntroPages() {
    }

    public static Fragment newPage(int value) {
        Fragment fragment = new GaldaRoFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("VALUE_INTRO_KEY", value);
        // Passing the index through arguments keeps it when the fragment is recreated.
        fragment.setArguments(arguments);
        return fragment;
    }
}
