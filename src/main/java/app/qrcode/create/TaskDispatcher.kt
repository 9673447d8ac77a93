/*
 * Runs one of several actions on a target object, with the choice made by an integer kind and one
 * argument passed in. Kinds 0 to 15 and 29 cast the target to a code-creation fragment and the
 * argument to CodeContent. They then hand CommonUtils.showCreateAdThenStart an intent for
 * CodeGenerationResultActivity, built from the content's id. Kind 16 finishes a scheduler job, 23
 * shows a fullscreen native ad dialog over LanguageActivity, and 24 delivers a Typeface to a font
 * callback. The caller must pair each kind with matching target and argument types.
 */
package app.qrcode.create

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.util.CommonUtils
import app.qrcode.model.CodeContent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.NativeFullscreenDialog
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity
import dialogs.DialogAction
import androidx.core.content.res.ResourcesCompat

/**
 * Kind picks the branch, target is the object acted on, and argument is the single input that
 * branch casts to its own type. All three are fixed at construction, so one instance repeats the
 * same action each time run is called.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Each branch casts target and argument without a check, so a kind paired with the wrong types
     * throws ClassCastException. In the fragment branches, requireContext and requireActivity
     * throw IllegalStateException if the fragment is no longer attached when the runnable
     * executes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds outside 0 to 16, 23, 24 and 29 match no branch and return silently; for example,
        // kind 20 does nothing.
        when (kind) {
            // For kind 0 with a CodeContent whose id is 5, the result intent is built for id 5
            // with the flags true and false. showCreateAdThenStart receives it along with the
            // fragment's context and its host activity, which must be an AppCompatActivity.
            0 -> (target as CreateContactFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            1 -> (target as EmailFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            2 -> (target as CreateEventFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            3 -> (target as CreateFacebookFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            4 -> (target as CreateInstagramFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            5 -> (target as CreateLocationFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            6 -> (target as CreateSmsFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            7 -> (target as CreateSpotifyFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            8 -> (target as CreateTelegramFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            9 -> (target as TiktokCreateFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            10 -> (target as CreateViberFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            11 -> (target as CreateWebLinkFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            12 -> (target as WhatsappFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            13 -> (target as CreateWifiFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            14 -> (target as CreateXFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            15 -> (target as CreateYoutubeFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            // The text form has no kind of its own among 0 to 15.
            29 -> (target as TextCreateFragment).run {
                CommonUtils.showCreateAdThenStart(requireContext(), requireActivity() as AppCompatActivity, CodeGenerationResultActivity.createIntent(requireContext(), (argument as CodeContent).id, true, false))
            }
            // Passing false tells the job scheduler not to reschedule the job. The argument is
            // cast to a nullable JobParameters, so a null argument reaches jobFinished unchanged.
            16 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            23 -> {
                val action = DialogAction(17)
                (target as LanguageActivity).run {
                    // Here this is the LanguageActivity, used as the dialog's context, and the ad
                    // may be null because argument is cast to a nullable NativeAd.
                    NativeFullscreenDialog(this, argument as NativeAd?, action).show()
                }
            }
            24 -> (target as ResourcesCompat.FontCallback).run {
                // The cast is to a non-null Typeface, so a null argument throws before the
                // callback is reached.
                onFontRetrieved(argument as Typeface)
            }
        }
    }
}
