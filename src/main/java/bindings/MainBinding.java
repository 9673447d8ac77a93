/*
 * Holds the views of the main screen, whose root is a DrawerLayout. They include the fragment
 * container where pages are placed, a NavigationView drawer, the bottom navigation bar, a banner
 * frame with its shimmer, and the version label. The constructor stores the references in
 * parameter order without checks. getRoot returns the DrawerLayout as the content view.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer with the home container, the bottom navigation and the version text.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final FrameLayout banner;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final RelativeLayout rlbottomnavigation;
    @NonNull
    public final View shimmer;
    @NonNull
    public final TextView tvVersionApp;

    /**
     * banner and fragmentContainer are both FrameLayout and adjacent, so swapping them compiles
     * but puts the pages into the ad frame.
     */
    public MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout banner, @NonNull FrameLayout fragmentContainer, @NonNull NavigationView navigationView, @NonNull RelativeLayout rlbottomnavigation, @NonNull View shimmer, @NonNull TextView tvVersionApp) {
        this.rootView = rootView;
        this.banner = banner;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.rlbottomnavigation = rlbottomnavigation;
        this.shimmer = shimmer;
        this.tvVersionApp = tvVersionApp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
