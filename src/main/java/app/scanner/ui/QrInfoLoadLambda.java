/*
 * Packages one save of a scanned CodeContent through ScanQrCodeFragment's view model as a
 * two-argument Kotlin suspend lambda, so a coroutine builder can run it; the constructed instance
 * serves as a template whose fragment and content references pass into each run.
 */
package app.scanner.ui;

import app.qrcode.model.CodeContent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

/**
 * invoke builds a fresh instance through create with the second argument, then runs invokeSuspend. The invokeSuspend method
 * calls saveQrCode with qrInfo on the fragment's view model.
 */
public final class QrInfoLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanQrCodeFragment fragment;
    public final CodeContent qrInfo;

    public QrInfoLoadLambda(ScanQrCodeFragment qrCodeFragment, CodeContent qrInfo, Continuation continuation) {
        // Arity 2 matches Function2: invoke receives a first value, which create ignores, and the
        // continuation.
        super(2, continuation);
        this.fragment = qrCodeFragment;
        this.qrInfo = qrInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrInfoLoadLambda(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; with no suspension point the body
        // runs once and completes.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().saveQrCode(this.qrInfo);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QrInfoLoadLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
