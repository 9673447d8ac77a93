/*
 * Handles the button clicks of CodeGenerationResultActivity. The action number fixed at
 * construction picks the behaviour, so each button gets its own listener instance. Actions 0 and 4
 * choose between an ad path and a plain path using AppState.lastInterTime and
 * AppState.interInterval. Actions 1 and 2 prepare the generated file in a folder named through
 * ChoiceData, action 3 copies the result text, and 5, 6 and any other number change the activity's
 * animation icon. All the work is passed to the activity, which holds filePath, resultText,
 * currentIcon and the binding.
 */
package app.coderesult

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import app.ads.AppState
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ui.binding.ActivityCodeGenerationResultBinding
import app.qr.ChoiceData
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity
import java.io.File

class ResultActionListener(
    val activity: CodeGenerationResultActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Show the interstitial unless one was shown within the interval.
            0 -> {
                if (activity.showInter) {
                    val currentTime: Long = System.currentTimeMillis()
                    val lastTime: Long = AppState.lastInterTime
                    Log.d(
                        "linhd",
                        "curent:" + currentTime + " , last:" + lastTime
                    )
                    // When lastInterTime converts to an Int of 0, navigateNext runs with no
                    // elapsed-time check.
                    if ((AppState.lastInterTime.toInt() == 0)) {
                        activity.navigateNext()
                    } else {
                        val timeShowInterready: Long =
                            System.currentTimeMillis() - AppState.lastInterTime
                        val interval: Long = AppState.interInterval
                        // Example: with AppState.interInterval = 30000, an elapsed time of 20000 is not greater, so
                        // finishScreen runs with no ad. At 31000 navigateNext shows the ad instead.
                        val checkShowInter =
                            (timeShowInterready > interval)
                        Log.d(
                            "linhd",
                            "timeShowInterready:" + interval
                        )
                        if (!checkShowInter) {
                            activity.finishScreen()
                        } else {
                            activity.navigateNext()
                        }
                    }
                } else {
                    // Without showInter the screen finishes with no ad and no timing check.
                    activity.finishScreen()
                }
            }

            // Save the generated file and show its path.
            1 -> {
                // Actions 1 and 2 each set ChoiceData.folderName before prepareFile, replacing any
                // value the other action left. The toast shows filePath as it stands after
                // prepareFile.
                ChoiceData.folderName = "SavedFile"
                activity.prepareFile()
                Toast.makeText(activity, activity.filePath, Toast.LENGTH_LONG).show()
            }

            // Share the generated file through a chooser.
            2 -> {
                ChoiceData.folderName = "TemporaryFile"
                activity.prepareFile()
                val path: String = activity.filePath
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app. getUriForFile throws IllegalArgumentException when the
                // file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    activity,
                    (activity.packageName) + ".provider",
                    File(path)
                )
                uri?.let {
                    val contentResolver: ContentResolver = activity.contentResolver
                    val type = contentResolver.getType(uri)
                    // The MIME type comes from the provider for this content URI.
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the file through the
                    // URI.
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.setDataAndType(uri, type)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                    // The AppOpenManager setting for this activity and the activity's
                    // resumeAppOpen flag are both switched off before the chooser starts. Leaving
                    // for the chosen app and coming back takes the activity through pause and
                    // resume.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(CodeGenerationResultActivity::class.java)
                    activity.resumeAppOpen = false
                    Log.d("linhd", "app resume false on ")

                    (activity.binding as ActivityCodeGenerationResultBinding).apply {
                        // INVISIBLE hides the ad container but keeps its space in the layout.
                        layoutAds.visibility = View.INVISIBLE
                    }
                    activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                }
            }

            // Copy the result text to the clipboard.
            3 -> {
                // The text is read from activity.resultText at click time under a fixed clip
                // label. The toast appears before setPrimaryClip runs.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", activity.resultText)
                Toast.makeText(activity, activity.getString(R.string.Copied), Toast.LENGTH_SHORT).show()
                clipboard.setPrimaryClip(clip)
            }

            4 -> {
                System.currentTimeMillis()
                // If isLoadFullAds is false, startSampling runs at once with no timing check. A
                // lastInterTime that converts to an Int of 0 goes straight to showAppOpenAd.
                if (Admob.getInstance().isLoadFullAds()) {
                    if ((AppState.lastInterTime.toInt() == 0)) {
                        activity.showAppOpenAd()
                    } else {
                        val timeShowInterready: Long = System.currentTimeMillis() - AppState.lastInterTime
                        val interval: Long = AppState.interInterval
                        // This is the reverse of action 0. With AppState.interInterval = 30000, an elapsed time of
                        // 20000 calls navigateAfterAd and 31000 calls showAppOpenAd.
                        val checkShowInter =
                            (timeShowInterready > interval)
                        Log.d("linhd", "timeShowInterready:" + interval)
                        if (!checkShowInter) {
                            activity.startSampling()
                        } else {
                            activity.showAppOpenAd()
                        }
                    }
                } else {
                    activity.startSampling()
                }
            }

            5 -> {
                // The selected icon becomes animation5 while imgTemplate is reset to animation1.
                activity.currentIcon = R.drawable.animation5
                (activity.binding as ActivityCodeGenerationResultBinding).imgTemplate.setImageResource(R.drawable.animation1)
                activity.setAnimationIcon(activity.currentIcon)
            }

            6 -> {
                // Unlike action 5, this leaves imgTemplate as it is; only currentIcon changes
                // before setAnimationIcon.
                activity.currentIcon = R.drawable.animation18
                activity.setAnimationIcon(activity.currentIcon)
            }

            else -> {
                // Any action number not matched above, such as 7, resets currentIcon to
                // animation1.
                activity.currentIcon = R.drawable.animation1
                activity.setAnimationIcon(activity.currentIcon)
            }
        }
    }
}
