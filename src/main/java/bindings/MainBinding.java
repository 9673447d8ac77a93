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
    public final RelativeLayout bottomNavigation;
    @NonNull
    public final View shimmer;
    @NonNull
    public final TextView versionText;

    public MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout banner, @NonNull FrameLayout fragmentContainer, @NonNull NavigationView navigationView, @NonNull RelativeLayout bottomNavigation, @NonNull View shimmer, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.banner = banner;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.bottomNavigation = bottomNavigation;
        this.shimmer = shimmer;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
