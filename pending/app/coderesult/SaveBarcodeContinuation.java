package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.qrcode.model.CodeContent;

/**
 * Saves one generated barcode, then opens its result screen and closes the create screen.
 */
public final class SaveBarcodeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final CreateBarcodeActivity activity;
    public final CodeContent barcodeInfo;

    public SaveBarcodeContinuation(CreateBarcodeActivity createBarcodeActivity, CodeContent codeContent, kotlin.coroutines.Continuation continuation) {
        this.activity = createBarcodeActivity;
        this.barcodeInfo = codeContent;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation d(kotlin.coroutines.Continuation continuation, Object value) {
        return new SaveBarcodeContinuation(this.activity, this.barcodeInfo, continuation);
    }

    @Override
    public final Object g(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CreateBarcodeActivity createBarcodeActivity = this.activity;
        ((QrInfoViewModel) createBarcodeActivity.viewModel.getValue()).saveQrCode(this.barcodeInfo);
        CodeContent qrCodeInfos = ((QrInfoViewModel) createBarcodeActivity.viewModel.getValue()).getQrCodeInfos();
        int i = CodeGenerationResultActivity.DEFAULT_MODE;
        createBarcodeActivity.startActivity(K3.b_2.j(this.activity, qrCodeInfos.id, true, false));
        // Finishing after startActivity removes the form from the back stack.
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // Each call builds a fresh instance bound to the given continuation and runs it with the
        // unit value.
        return ((SaveBarcodeContinuation) d((kotlin.coroutines.Continuation) obj2, coroutineScope)).g(kotlin.Unit.INSTANCE);
    }
}
