package app.scanner.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

/**
 * When invoked, a fresh instance is made through create with the given continuation, and its invokeSuspend finishes
 * the activity and returns the unit value.
 */
public final class FinishActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanResultListActivity activity;

    public FinishActivityLambda(ScanResultListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishActivityLambda(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishActivityLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
