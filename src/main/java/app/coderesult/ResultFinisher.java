/*
 * A coroutine body that marks the bound result activity with RESULT_OK. It has no suspension
 * point, so the single step started by invoke runs it to the end, and the scope argument is never
 * read.
 */
package app.coderesult;

import android.app.Activity;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ResultFinisher extends kotlin.coroutines.jvm.internal.SuspendLambda  implements kotlin.jvm.functions.Function2<Object, Object, Object>{
     public final CodeGenerationResultActivity activity;
     public ResultFinisher(CodeGenerationResultActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    @Override
     public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResultFinisher(activity, continuation);
    }
    @Override
     public final Object invoke(Object coroutineScope, Object object) {
        return ((ResultFinisher) create(coroutineScope, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
     public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is rethrown here before any activity state
        // changes.
        kotlin.ResultKt.throwOnFailure(result);
        // RESULT_OK is set once the body runs.
        activity.setResult(Activity.RESULT_OK);
        return kotlin.Unit.INSTANCE;
    }
}
