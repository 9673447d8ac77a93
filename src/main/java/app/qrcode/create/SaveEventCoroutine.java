/*
 * Saves one CodeContent for the event screen and hands the result back to the UI thread.
 * invokeSuspend asks the fragment's QrInfoViewModel to save the content, reads getQrCodeInfos from
 * it, and posts both the fragment and that value to the activity's UI thread in a TaskDispatcher.
 * invoke builds a fresh copy through create and runs it straight away.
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
 * Arity 2 matches the (scope, continuation) pair that coroutine builders pass in.
 */
public final class SaveEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateEventFragment fragment;
    public final CodeContent event;

    /**
     * super(2, completion) records the arity and the continuation to resume when the body
     * finishes.
     */
    public SaveEventCoroutine(CreateEventFragment fragment, CodeContent eventCodeContent, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.event = eventCodeContent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance holding the same fragment and content, bound to the new
        // completion.
        return new SaveEventCoroutine(this.fragment, this.event, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any save happens.
        ResultKt.throwOnFailure(result);
        CreateEventFragment fragment = this.fragment;
        ((QrInfoViewModel) fragment.viewModel.getValue()).saveQrCode(this.event);
        CodeContent qrCodeInfos = ((QrInfoViewModel) fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws IllegalStateException if the fragment has detached while the save
        // ran.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(2, fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        // The scope argument is passed only to create; the body itself never uses it.
        SaveEventCoroutine coroutine = (SaveEventCoroutine) create(scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        // Runs the body on the calling thread and returns Unit no matter what it returns.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
