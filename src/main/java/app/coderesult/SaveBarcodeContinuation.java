/*
 * Coroutine body launched by CreateBarcodeClickListener. It saves the CodeContent through the
 * activity's QrInfoViewModel, then opens CodeGenerationResultActivity for the record the view
 * model reports, and finishes the creating activity.
 */
package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.qrcode.model.CodeContent;

public final class SaveBarcodeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreateBarcodeActivity activity;
    public final CodeContent barcodeInfo;

    public SaveBarcodeContinuation(CreateBarcodeActivity createBarcodeActivity, CodeContent codeContent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = createBarcodeActivity;
        this.barcodeInfo = codeContent;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SaveBarcodeContinuation(this.activity, this.barcodeInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CreateBarcodeActivity createBarcodeActivity = this.activity;
        ((QrInfoViewModel) createBarcodeActivity.qrInfoViewModel.getValue()).saveQrCode(this.barcodeInfo);
        // The id passed on is taken from the view model's getQrCodeInfos after saving, not from
        // barcodeInfo, so the result screen opens on whatever record the view model now holds.
        CodeContent qrCodeInfos = ((QrInfoViewModel) createBarcodeActivity.qrInfoViewModel.getValue()).getQrCodeInfos();
        // The two boolean arguments are passed as true and false.
        createBarcodeActivity.startActivity(CodeGenerationResultActivity.createIntent(this.activity, qrCodeInfos.id, true, false));
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // Creates a new instance bound to the given continuation and runs its body with Unit as
        // the resume value.
        return ((SaveBarcodeContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
