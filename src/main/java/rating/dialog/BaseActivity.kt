/*
 * Applies full-screen styling in the header colour, inflates a view binding supplied by the
 * subclass, sets the locale from a stored preference and then calls initViews. Subclasses provide
 * inflateBinding and initViews, and binding can be used only after onCreate assigns it. When
 * window focus is lost, it reaches the window manager's view list through reflection and reapplies
 * full screen to each of those views.
 */
package rating.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.util.CommonUtils
import com.galtevik.qrscanner.barcodescanner.reader.MyApplication
import com.galtevik.qrscanner.barcodescanner.reader.R
import app.prefs.PreferenceHelper

abstract class BaseActivity<B : ViewBinding> : androidx.appcompat.app.AppCompatActivity() {

    lateinit var binding: B
    var paused: Boolean = false
    lateinit var preferenceHelper: PreferenceHelper

    abstract fun inflateBinding(inflater: LayoutInflater): B

    abstract fun initViews()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window styling is in place before any content view is
        // set.
        CommonUtils.applyFullScreen(
            this@BaseActivity,
            this@BaseActivity,
            ContextCompat.getColor(
                this@BaseActivity,
                R.color.header_background
            )
        )
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        binding = inflateBinding(inflater)
        val root = binding.root
        setContentView(root)

        // Falls back to "en" when no language is stored.
        val language = preferenceHelper.language ?: "en"
        com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper.setLocale(this, language)

        val flag = MyApplication.DEFAULT_FLAG
         // Called last, so subclasses can rely on binding being set and the locale being applied.
         initViews()
    }

    fun isAdFree(): Boolean {
        // The disable-ads flag counts only when this counter is exactly 2. With the default 1 or
        // any other value, the result is false whatever the flag holds.
        return if (preferenceHelper.prefs.getInt("pref_is_second_time_to_app", 1) == 2) {
            preferenceHelper.prefs.getBoolean("pref_is_disable_ads", false)
        } else {
            false
        }
    }


    open fun fullScreen(view: View) {
        CommonUtils.applyFullScreen(
            this, this@BaseActivity,
            ContextCompat.getColor(this, R.color.header_background)
        )
    }

    public final override fun onPause() {
        super.onPause()
        // Records that the activity has left the foreground; nothing in this class clears it.
        paused = true
    }

    public final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {

            // On regaining focus, only this activity's own decor view is restyled.
            fullScreen(window.decorView)

        } else {
            // Reapply full screen to every view held by the window manager (e.g. dialogs).
            try {
                val windowManagerClass = Class.forName("android.view.WindowManagerGlobal")
                val getInstanceMethod = windowManagerClass.getMethod("getInstance")
                val windowManagerObj = getInstanceMethod.invoke(null)
                val viewsField = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews")
                viewsField.isAccessible = true
                // Any failure in these reflection steps ends in the catch below, and no view is
                // changed.
                val views = viewsField.get(windowManagerObj) as ArrayList<View>
                views.forEach { view ->
                    fullScreen(view)
                    // Each view gets its own SystemUiListener, built with this activity and that
                    // view.
                    view.setOnSystemUiVisibilityChangeListener(SystemUiListener(this@BaseActivity, view))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
