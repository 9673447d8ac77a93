/*
 * Saves one CodeContent from the Facebook screen and hands the result back to the UI thread.
 * invokeSuspend has the fragment's QrInfoViewModel save the content, reads getQrCodeInfos, and
 * posts the fragment and that value to the activity's UI thread in a TaskDispatcher. invoke builds
 * a fresh copy through create and runs its body at once.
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
 * Arity 2 matches the (scope, continuation) pair that launch passes in.
 */
public final class SaveFacebookCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateFacebookFragment fragment;
    public final CodeContent event;

    /**
     * super(2, completion) stores the arity and the continuation that resumes after the body.
     */
    public SaveFacebookCoroutine(CreateFacebookFragment fragment, CodeContent eventCodeContent, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.event = eventCodeContent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance with the same fragment and content, bound to the given
        // completion.
        return new SaveFacebookCoroutine(this.fragment, this.event, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before anything is saved.
        ResultKt.throwOnFailure(result);
        CreateFacebookFragment fragment = this.fragment;
        ((QrInfoViewModel) fragment.viewModel.getValue()).saveQrCode(this.event);
        CodeContent qrCodeInfos = ((QrInfoViewModel) fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws IllegalStateException if the fragment detached during the save.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(3, fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        // The scope argument goes only into create; the body never reads it.
        SaveFacebookCoroutine coroutine = (SaveFacebookCoroutine) create(scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        // Runs the body directly on this thread; the return value is always Unit.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
