/*
 * Turns each return from the History screen into a stored counter and, at set counts, a rating
 * prompt that MainActivity shows.
 */
package app.ui.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity

/**
 * Result of the screens HomeFragment launches. kind 0 (back from Create) needs nothing; kind 1
 * (back from History) counts the returns and, while the app is not rated, asks for a rating on
 * the 2nd, 4th, 6th and 8th return.
 */
class HomeResultCallback(private val fragment: HomeFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind != 1) {
            return
        }
        // The cast throws if the fragment is detached or hosted by another activity.
        val activity = fragment.activity as MainActivity
        val preferenceHelper = activity.preferenceHelper
        // putInt takes the value first, then the key.
        preferenceHelper.putInt(preferenceHelper.getInt(0, "pref_count_back_to_history") + 1, "pref_count_back_to_history")
        if (!preferenceHelper.getBoolean("pref_is_rated", false)) {
            // The counter is read again after the write. For example, a stored 3 becomes 4 and
            // prompts, while counts of 9 and above never prompt.
            val count = preferenceHelper.getInt(0, "pref_count_back_to_history")
            if (count == 2 || count == 4 || count == 6 || count == 8) {
                activity.showRateDialog(false)
            }
        }
    }
}
