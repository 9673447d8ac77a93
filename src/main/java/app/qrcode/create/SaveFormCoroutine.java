/*
 * Runs one save for a create form off the main thread, then hands the stored record to
 * TaskDispatcher on the UI thread. launch builds a first instance with no continuation. The
 * coroutine machinery calls create to get a copy bound to its continuation, and invoke does the
 * same before running invokeSuspend. The body never suspends, so it runs to the end in one call.
 * TextSaveCoroutine reuses it with the kind fixed at 29.
 */
package app.qrcode.create;

import androidx.fragment.app.Fragment;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.qrcode.model.CodeContent;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The save step of the forms written without a coroutine of their own (location, SMS, Spotify, text,
 * web link), as the other forms' coroutines do it: save the code, read the newest row back for its
 * id, then let TaskDispatcher of the given kind open the result on the UI thread.
 */
public class SaveFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment fragment;
    public final Lazy viewModel;
    public final CodeContent qrInfo;
    /**
     * Passed unchanged to TaskDispatcher. The forms here use 5 (location), 6 (SMS), 7 (Spotify)
     * and 11 (web link).
     */
    public final int kind;

    public SaveFormCoroutine(Fragment fragment, Lazy viewModel, CodeContent qrInfo, int kind, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.qrInfo = qrInfo;
        this.kind = kind;
    }

    /** Starts the save on the IO dispatcher, as the other forms' Done clicks do. */
    public static void launch(Fragment fragment, Lazy viewModel, CodeContent qrInfo, int kind) {
        // A new scope is built for each call and not kept, so the launched job is not tied to the
        // fragment's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFormCoroutine(fragment, viewModel, qrInfo, kind, null));
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveFormCoroutine(this.fragment, this.viewModel, this.qrInfo, this.kind, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this throws only if a failure result is handed in.
        ResultKt.throwOnFailure(result);
        QrInfoViewModel model = (QrInfoViewModel) this.viewModel.getValue();
        model.saveQrCode(this.qrInfo);
        // The save and the read run one after the other on this IO thread. The value read here,
        // not qrInfo, is what the UI step receives.
        CodeContent saved = model.getQrCodeInfos();
        // requireActivity throws if the fragment was detached before the save finished. Otherwise
        // runOnUiThread queues the dispatcher on the main thread.
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(this.kind, this.fragment, saved));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveFormCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
