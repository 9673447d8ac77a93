/*
 * Runs the e-mail save off the UI thread. Given the fragment and the CodeContent built by
 * EmailClickListener, it stores the code through the fragment's QrInfoViewModel. It then reads
 * getQrCodeInfos back from the same view model and posts a TaskDispatcher carrying that value to
 * the UI thread. create makes a fresh copy bound to a continuation, and invoke runs that copy's
 * body at once. The body has no suspension point, so it finishes in a single pass on the IO thread
 * that launched it.
 */
package app.qrcode.create;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.qrcode.model.CodeContent;

public final class SaveEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmailFragment fragment;
    public final CodeContent qrData;

    public SaveEmailCoroutine(EmailFragment emailFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = emailFragment;
        this.qrData = codeContent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both fields into a new instance, so each run has its own continuation.
        return new SaveEmailCoroutine(this.fragment, this.qrData, continuation);
    }

    // Stores the code, then shows the saved one on the UI thread
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure; on the normal path it is Unit.
        ResultKt.throwOnFailure(result);
        final EmailFragment fragment = this.fragment;
        CodeContent qrData = this.qrData;

        // The first getValue() call here may be the one that creates the view model.
        QrInfoViewModel model = (QrInfoViewModel) fragment.viewModel.getValue();
        model.saveQrCode(qrData);


        QrInfoViewModel modelAfterSave = (QrInfoViewModel) fragment.viewModel.getValue();
        CodeContent savedQrData = modelAfterSave.getQrCodeInfos();
        // UI work has to run on the main thread, and this body runs on an IO thread.
        // requireActivity throws if the fragment is no longer attached when the save finishes.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(1,fragment,savedQrData));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        SaveEmailCoroutine saveEmailCoroutine = (SaveEmailCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveEmailCoroutine.invokeSuspend(unit);
        return unit;
    }
}
