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
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.NativeFullscreenDialog
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity
import components.DeferredProvider
import components.ProvidedSet
import delivery.SendPriority
import dialogs.DialogAction
import executors.PriorityThreadFactory
import executors.ResultFuture
import flags.FlagStore
import androidx.core.content.res.ResourcesCompat
import futures.FutureCompleter
import lists.PendingListDelivery
import profile.AsyncHandlers
import profile.ProfileTask
import providers.ValueProvider
import receivers.ListReceiver
import sender.BlockingSender
import tasks.TaskCompletion
import transport.EventTransport
import transport.TransportRegistry
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * One Runnable serves many unrelated callbacks, and kind selects which one. The target and
 * argument must match the types that kind casts them to, or run() throws ClassCastException.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 15 all do the same thing for different fragments: show the create ad, then
        // open the result screen for the CodeContent in argument. requireContext() throws if the
        // fragment is no longer attached.
        when (kind) {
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
            10 -> (target as ScanHomeFragment).run {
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
            // Passing false means the finished job is not rescheduled.
            16 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            17 -> {
                // Both branches post to the main looper. Only how the Handler is built depends on
                // the API level.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Runs the profile task on the main looper after a randomized delay
                val delay = Random().nextInt(Math.max(1000, 1))
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999, and the task fires 5000 to
                // 5999 ms later.
                handler.postDelayed(ProfileTask(argument as Context?, 0), (delay + 5000).toLong())
            }
            18 -> {
                val provider = target as DeferredProvider<Any?>
                val delegate = argument as ValueProvider<Any?>
                // The delegate can be set only once. A second call finds it no longer EMPTY and
                // throws.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler, clearing it and setting the delegate happen under
                // one lock. The handler is then called outside the lock.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    pending
                }
                // If no handler was pending, this throws NullPointerException after the delegate
                // has already been set.
                handler!!.handle(delegate)
            }
            19 -> {
                val set = target as ProvidedSet<Any?>
                val provider = argument as ValueProvider<Any?>
                synchronized(set) {
                    // A null values list means the set is not resolved yet, so the provider is
                    // queued and get() is not called now. Otherwise the value is read at once,
                    // while still holding the lock.
                    if (set.values == null) {
                        set.pending.add(provider)
                    } else {
                        set.values!!.add(provider.get())
                    }
                }
            }
            20 -> {
                val task = target as Runnable
                val completion = argument as TaskCompletion?
                try {
                    task.run()
                } finally {
                    completion!!.onComplete()
                }
            }
            // Priority and StrictMode policy are set on the current thread before the runnable
            // starts, so they apply to all of its work.
            21 -> (target as PriorityThreadFactory).run {
                Process.setThreadPriority(priority)
                threadPolicy?.also { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            22 -> (target as Callable<*>).run {
                (argument as FutureCompleter).run {
                    // Only Exception is caught and stored in the future. An Error escapes and
                    // leaves the future incomplete.
                    try {
                        val result = call()
                        (future as ResultFuture<Any?>).setResult(result)
                    } catch (e: Exception) {
                        (future as ResultFuture<Any?>).setError(e)
                    }
                }
            }
            23 -> {
                val action = DialogAction(17)
                (target as LanguageActivity).run {
                    NativeFullscreenDialog(this, argument as NativeAd?, action).show()
                }
            }
            24 -> (target as ResourcesCompat.FontCallback).run {
                onFontRetrieved(argument as Typeface)
            }
            25 -> (target as FlagStore).run {
                setFlag(argument as String?, false)
            }
            26 -> (target as PendingListDelivery).run {
                (receiver as ListReceiver).onListReceived(key as String?, argument as List<*>?)
            }
            // The latch is counted down after any Exception. A thread waiting on it is therefore
            // released unless an Error escapes.
            27 -> (target as BlockingSender).run {
                try {
                    val current = transport
                    val priority = SendPriority.HIGHEST
                    if (current is EventTransport) {
                        val destination = current.destination.withPriority(priority)
                        TransportRegistry.getInstance().uploader.upload(destination, 1)
                    } else {
                        val tag = "TRuntime.".plus("ForcedSender")
                        // Level 5 is Log.WARN, matching the Log.w call below.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$current`.")
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way
                }
                (argument as CountDownLatch).countDown()
            }
            // Kind 28 and every unlisted kind go to ActivityHandler. An unknown kind therefore
            // casts target to ActivityHandler rather than being ignored.
            28 -> (target as ActivityHandler).run { ActivityHandler.U(argument as AdjustThirdPartySharing?, this) }
            else -> (target as ActivityHandler).run { ActivityHandler.g(this, argument as AdjustConfig?) }
        }
    }
}
