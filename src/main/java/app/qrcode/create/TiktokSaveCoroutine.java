/*
 * Coroutine body that saves one TikTok CodeContent through the fragment's QrInfoViewModel, reads
 * getQrCodeInfos back and posts a TaskDispatcher carrying that value to the main thread.
 * TiktokClickListener builds it with a null continuation and launches it on Dispatchers.IO.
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

public final class TiktokSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TiktokCreateFragment fragment;
    public final CodeContent qrInfo;

    public TiktokSaveCoroutine(TiktokCreateFragment tiktokCreateFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = tiktokCreateFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run uses a fresh copy built by create, which ignores the scope argument.
        TiktokSaveCoroutine tiktokSaveCoroutine = (TiktokSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        tiktokSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TiktokSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the body runs in a single step; throwOnFailure first rethrows
        // a failed resume result.
        ResultKt.throwOnFailure(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        // Read after the save has returned. requireActivity throws if the fragment has been
        // detached by now, and runOnUiThread moves the UI work off the IO thread.
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(9, this.fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }
}
