/*
 * Builds the exit confirmation dialog. setupViews applies the stored language to the passed
 * context and makes the dialog non-cancelable with a transparent window. It then wires both
 * buttons to ExitDialogClickListener, and finally either starts a native ad load or clears the ad
 * container.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.AdHelper
import app.coderesult.AdCallback
import app.coderesult.ReflectionLookup
import app.function.AdLoader
import app.ui.base.BaseDialog
import databinding.DialogExitAppBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.util.Admob
import com.galtevik.qrscanner.barcodescanner.reader.R

class ExitDialog(private val context: Context) : BaseDialog<DialogExitAppBinding>() {
    var exitAdLoader: AdLoader = ReflectionLookup(1)
    var backAdLoader: AdLoader = ReflectionLookup(1)

    override fun setupViews() {
        // A missing stored language falls back to "en".
        val lang = preferenceHelper.language ?: "en"
        com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper.setLocale(context, lang)
        // With cancel disabled, back presses and outside touches do not dismiss the dialog.
        dialog?.setCancelable(false)
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Listeners are attached before the network check, so the buttons are set on both the ad
        // path and the early-return path.
        binding.btnCancel.setOnClickListener(ExitDialogClickListener(this, 0))
        binding.btnExit.setOnClickListener(ExitDialogClickListener(this, 1))

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Only load the native ad when a usable transport is available
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                && app.ads.AppState.nativeExit
                && Admob.getInstance().isLoadFullAds()
            ) {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    requireContext(),
                    AdHelper.getAdUnitId(
                        FirebaseRemoteConfig.getInstance(),
                        requireContext(),
                        R.string.native_exit
                    ),
                    AdCallback(this, 3)
                )
                // Returning here keeps adContainer's views for the ad. Every other path, including
                // no active network, an unlisted transport or a disabled flag, falls through to
                // clearing it.
                return
            }
        }
        binding.adContainer.removeAllViews()
    }
}
