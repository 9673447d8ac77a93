/*
 * Handles a returning activity result in one of two modes chosen by kind. Kind 0 reloads the
 * history list through the fragment's view model, but only on RESULT_OK. Any other kind ignores
 * the result, bumps a stored return counter on the hosting MainActivity and may show its rate
 * dialog.
 */
package app.history

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity

class ResultCallback(private val historyFragment: HistoryFragment, private val kind:Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    historyFragment.getViewModel().loadAllQrCodes()
                }
            }
            else -> {
                (historyFragment.activity as MainActivity)
                    .apply {
                        // Reads the counter with default 0 and adds 1, so the first return stores
                        // 1.
                        preferenceHelper.putInt(
                            preferenceHelper.getInt(
                                0,
                                "pref_count_back_to_history"
                            ) + 1,
                            "pref_count_back_to_history"
                        )
                        if (!preferenceHelper.getBoolean(
                                "pref_is_rated",
                                false
                            )
                        ) {
                            val i = preferenceHelper.getInt(
                                0,
                                "pref_count_back_to_history"
                            )
                            // While the app is not rated, the dialog fires only at counts 2, 4, 6
                            // and 8. For example, the fourth return reads 4 and shows it, while
                            // the ninth reads 9 and shows nothing.
                            if (i == 2 || i == 4 || i == 6 || i == 8) showRateDialog(false)
                        }
                    }
            }
        }

    }

}
