package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ResultIdleTask extends R6.g_2 implements Z6.p_2 {
    public final int kind;
    public final CodeGenerationResultActivity activity;

    public ResultIdleTask(CodeGenerationResultActivity activity, int kind, P6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        return new ResultIdleTask(activity, kind,continuation);
    }
    @Override
    public final Object invoke(Object coroutineScope, Object object) {
        // invoke always runs a fresh copy that carries the same activity and kind. The step in g
        // returns without touching the activity.
        return ((ResultIdleTask) d((P6.f_2) object, (k7.w_2) coroutineScope)).g(L6.m_2.a);
    }
    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        return L6.m_2.a;
    }
}
