/*
 * Coroutine body that stores one Viber CodeContent through the fragment's QrInfoViewModel, reads
 * getQrCodeInfos back and posts a TaskDispatcher with that value to the main thread.
 * ViberClickListener constructs it with a null continuation and launches it on Dispatchers.IO.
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

public final class ViberSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateViberFragment fragment;
    public final CodeContent qrInfo;

    public ViberSaveCoroutine(CreateViberFragment createViberFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = createViberFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument and builds a fresh copy for each run.
        ViberSaveCoroutine viberSaveCoroutine = (ViberSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        viberSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ViberSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point and runs in one step; throwOnFailure first rethrows a
        // failed resume result.
        ResultKt.throwOnFailure(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        // Taken only after saveQrCode returns. requireActivity throws if the fragment is detached
        // by then, and the UI step goes through runOnUiThread because this code runs on an IO
        // thread.
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(10, this.fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }
}
