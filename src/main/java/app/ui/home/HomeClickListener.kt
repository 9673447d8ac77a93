/*
 * Handles taps on the home screen buttons for a HomeFragment, with the action code picking scan,
 * create, history or the settings menu. For the first three, when Admob's isLoadFullAds is on, the
 * time since AppState.lastInterTime is compared with AppState.interInterval. That comparison
 * decides between fragment.showInterstitialThenNavigate and a direct fragment.navigate with the
 * matching tag. With full ads off it navigates directly, and any other action code starts
 * SettingMenuActivity.
 */
package app.ui.home

import android.content.Intent
import app.ads.AppState
import android.util.Log
import android.view.View
import com.nlbn.ads.util.Admob
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.SettingMenuActivity

/**
 * Implementing (View) -> Unit lets an instance be wrapped by SafeClickListener and used as a click
 * handler; action is fixed per button at construction.
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val action: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            ACTION_SCAN -> {
                System.currentTimeMillis()
                if (Admob.getInstance().isLoadFullAds) {
                    // When AppState.lastInterTime is zero the interstitial is tried right away. Otherwise it is
                    // tried only if now minus AppState.lastInterTime exceeds AppState.interInterval. For example, 1,030,000 −
                    // 1,000,000 = 30,000 > 20,000 shows it. An exact tie navigates directly.
                    if (AppState.lastInterTime.toInt() == 0) {
                        fragment.showInterstitialThenNavigate(fragment.scanTag)
                    } else {
                        val elapsed = System.currentTimeMillis() - AppState.lastInterTime
                        val interval = AppState.interInterval
                        // Only the interval is logged, not the elapsed time it is compared with.
                        Log.d("AdTimer", "timeShowInterready:$interval")
                        if (elapsed > interval) {
                            fragment.showInterstitialThenNavigate(fragment.scanTag)
                        } else {
                            // A tap inside the interval still navigates, just without an
                            // interstitial attempt.
                            fragment.navigate(fragment.scanTag)
                        }
                    }
                } else {
                    fragment.navigate(fragment.scanTag)
                }
            }

            // Same interstitial timing rule as the scan branch, applied to createTag.
            ACTION_CREATE -> {
                if (Admob.getInstance().isLoadFullAds) {
                    System.currentTimeMillis()
                    if (AppState.lastInterTime.toInt() == 0) {
                        fragment.showInterstitialThenNavigate(fragment.createTag)
                    } else {
                        val elapsed = System.currentTimeMillis() - AppState.lastInterTime
                        val interval = AppState.interInterval
                        Log.d("AdTimer", "timeShowInterready:$interval")
                        if (elapsed > interval) {
                            fragment.showInterstitialThenNavigate(fragment.createTag)
                        } else {
                            fragment.navigate(fragment.createTag)
                        }
                    }
                } else {
                    fragment.navigate(fragment.createTag)
                }
            }

            // Same timing rule again, with historyTag.
            ACTION_HISTORY -> {
                if (Admob.getInstance().isLoadFullAds) {
                    System.currentTimeMillis()
                    if (AppState.lastInterTime.toInt() == 0) {
                        fragment.showInterstitialThenNavigate(fragment.historyTag)
                    } else {
                        val elapsed = System.currentTimeMillis() - AppState.lastInterTime
                        val interval = AppState.interInterval
                        Log.d("AdTimer", "timeShowInterready:$interval")
                        if (elapsed > interval) {
                            fragment.showInterstitialThenNavigate(fragment.historyTag)
                        } else {
                            fragment.navigate(fragment.historyTag)
                        }
                    }
                } else {
                    fragment.navigate(fragment.historyTag)
                }
            }

            else -> {
                // The cast requires the fragment to be attached to a MainActivity; if activity is
                // null or of another type it throws.
                val activity = fragment.activity as MainActivity
                activity.startActivity(
                    Intent(
                        activity,
                        SettingMenuActivity::class.java,
                    ),
                )
            }
        }
    }

    /**
     * No constant exists for the menu; HomeFragment passes 3, which reaches the else branch.
     */
    companion object {
        private const val ACTION_SCAN = 0
        private const val ACTION_CREATE = 1
        private const val ACTION_HISTORY = 2
    }
}
