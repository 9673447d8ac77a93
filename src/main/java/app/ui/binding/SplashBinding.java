/*
 * Keeps the splash layout's root and its children, so the splash screen can drive its progress
 * view and text without looking them up again. The constructor stores them exactly as given.
 * getRoot returns the RelativeLayout for setContentView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtevik.qrscanner.barcodescanner.reader.customView.CustomSeekbarSplash;

/**
 * View binding of activity_splash: the logo, the progress bar and the loading text.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView icLogo;
    @NonNull
    public final CustomSeekbarSplash loadFile;
    @NonNull
    public final TextView tvLoading;

    public SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icLogo, @NonNull CustomSeekbarSplash loadFile, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.icLogo = icLogo;
        this.loadFile = loadFile;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
