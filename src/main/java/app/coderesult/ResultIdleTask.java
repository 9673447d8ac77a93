/*
 * A two-argument coroutine body bound to a result activity and an int kind. It completes at once
 * with Unit, with no suspension point in between.
 */
package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ResultIdleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final CodeGenerationResultActivity activity;

    /**
     * super(2, ...) records an arity of two, matching the Function2 the class implements.
     */
    public ResultIdleTask(CodeGenerationResultActivity activity, int kind, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResultIdleTask(activity, kind,continuation);
    }
    @Override
    public final Object invoke(Object coroutineScope, Object object) {
        // invoke always runs a fresh copy that carries the same activity and kind. The step in invokeSuspend
        // returns without touching the activity.
        return ((ResultIdleTask) create(coroutineScope, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown here instead of being swallowed.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
