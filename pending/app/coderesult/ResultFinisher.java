package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ResultFinisher extends R6.g_2  implements Z6.p_2{
     public final CodeGenerationResultActivity activity;
     public ResultFinisher(CodeGenerationResultActivity activity, P6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    @Override
     public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        return new ResultFinisher(activity, continuation);
    }
    @Override
     public final Object invoke(Object coroutineScope, Object object) {
        // invoke always runs a fresh copy built with the same activity, never this instance
        // itself.
        return ((ResultFinisher) d((P6.f_2) object, (k7.w_2) coroutineScope)).g(L6.m_2.a);
    }
    @Override
     public final Object g(Object result) {
        o1.f_2.s(result);
        // -1 is Activity.RESULT_OK, set once the body runs.
        activity.setResult(-1);
        return L6.m_2.a;
    }
}
