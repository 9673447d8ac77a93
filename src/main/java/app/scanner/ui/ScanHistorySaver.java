/*
 * Runs the Back-save as a suspend block with a two-state label. The first invokeSuspend call moves
 * label from 0 to 1 and calls saveScanHistory with this block as its continuation. If that call
 * suspends, the marker goes back to the caller. When it resumes, the block runs again with label
 * 1, rethrows any failure and ends with Unit. create keeps the scope so that saveScanHistory
 * receives it.
 */
package app.scanner.ui;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block ScanResultListActivity launches on Back: it runs the suspend function
 * saveScanHistory (ScanHistorySaver.kt), which saves the batch and then finishes the activity.
 */
public final class ScanHistorySaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanResultListActivity activity;
    /**
     * Set only by create; an instance made by the constructor alone keeps it null.
     */
    private Object scope;
    /**
     * 0 before the call to saveScanHistory and 1 after it. It is set before the call, so a resumed
     * run skips straight to the end.
     */
    private int label;

    public ScanHistorySaver(ScanResultListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScanHistorySaver block = new ScanHistorySaver(this.activity, continuation);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, a failure from saveScanHistory arrives here and is rethrown.
        ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object result = ScanHistorySaverKt.saveScanHistory((CoroutineScope) scope, activity, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a copy bound to the given scope and continuation, then starts it with Unit.
        return ((ScanHistorySaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
