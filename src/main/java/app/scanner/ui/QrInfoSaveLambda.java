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
 * saves qrInfo through the fragment's view model and returns the unit value.
 */
public final class QrInfoSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanQrCodeFragment fragment;
    public final CodeContent qrInfo;

    public QrInfoSaveLambda(ScanQrCodeFragment qrCodeFragment, CodeContent qrInfo, Continuation continuation) {
        super(2, continuation);
        this.fragment = qrCodeFragment;
        this.qrInfo = qrInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrInfoSaveLambda(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().saveQrCode(this.qrInfo);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QrInfoSaveLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
