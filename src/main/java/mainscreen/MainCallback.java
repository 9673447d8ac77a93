/*
 * Serves two main-screen callbacks through one Function0, switched by kind: one rebuilds the home
 * fragment, the other builds an exit dialog and hands it back to the caller.
 */
package mainscreen;

import androidx.fragment.app.FragmentManager;

import app.function.AdLoader;
import app.ui.dialog.ExitDialog;
import app.ui.home.HomeFragment;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Main screen callbacks: kind 0 runs after the back interstitial and shows home again; kind 1 makes the exit dialog.
 */
public final class MainCallback implements AdLoader, Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public MainCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 returns a new dialog without showing it; every other kind takes the home path and
        // returns Unit.
        if (this.kind == 1) {
            return new ExitDialog(this.activity);
        }
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        return Unit.INSTANCE;
    }
}
