/*
 * Saves one CodeContent from the X screen and passes the result to the UI thread. invokeSuspend
 * has the fragment's QrInfoViewModel save the content, reads getQrCodeInfos, and posts the
 * fragment and that value to the activity's UI thread in a TaskDispatcher. invoke builds a fresh
 * copy through create and runs it straight away.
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

/**
 * Arity 2 matches the (scope, continuation) pair supplied by launch.
 */
public final class SaveXCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateXFragment fragment;
    public final CodeContent event;

    /**
     * super(2, completion) keeps the arity and the continuation resumed when the body ends.
     */
    public SaveXCoroutine(CreateXFragment fragment, CodeContent eventCodeContent, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.event = eventCodeContent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance for each start, with the same fragment and content and the new
        // completion.
        return new SaveXCoroutine(this.fragment, this.event, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result carries a failure, so nothing is saved in that case.
        ResultKt.throwOnFailure(result);
        CreateXFragment fragment = this.fragment;
        ((QrInfoViewModel) fragment.viewModel.getValue()).saveQrCode(this.event);
        CodeContent qrCodeInfos = ((QrInfoViewModel) fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws IllegalStateException if the fragment has detached during the
        // save.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(14, fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        // The scope argument is used only by create, not by the body.
        SaveXCoroutine coroutine = (SaveXCoroutine) create(scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        // Runs the body on the calling thread and always returns Unit.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
