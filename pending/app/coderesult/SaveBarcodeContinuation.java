package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.model.CodeContent;

/**
 * Saves one generated barcode, then opens its result screen and closes the create screen.
 */
public final class SaveBarcodeContinuation extends R6.g_2 implements Z6.p_2 {
    public final CreateBarcodeActivity activity;
    public final CodeContent barcodeInfo;

    public SaveBarcodeContinuation(CreateBarcodeActivity createBarcodeActivity, CodeContent codeContent, P6.f_2 continuation) {
        this.activity = createBarcodeActivity;
        this.barcodeInfo = codeContent;
        super(2, continuation);
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object value) {
        return new SaveBarcodeContinuation(this.activity, this.barcodeInfo, continuation);
    }

    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        CreateBarcodeActivity createBarcodeActivity = this.activity;
        ((QrInfoViewModel) createBarcodeActivity.viewModel.getValue()).saveQrCode(this.barcodeInfo);
        CodeContent qrCodeInfos = ((QrInfoViewModel) createBarcodeActivity.viewModel.getValue()).getQrCodeInfos();
        int i = CodeGenerationResultActivity.DEFAULT_MODE;
        createBarcodeActivity.startActivity(K3.b_2.j(this.activity, qrCodeInfos.id, true, false));
        // Finishing after startActivity removes the form from the back stack.
        this.activity.finish();
        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k7.w_2 coroutineScope = (k7.w_2) obj;
        // Each call builds a fresh instance bound to the given continuation and runs it with the
        // unit value.
        return ((SaveBarcodeContinuation) d((P6.f_2) obj2, coroutineScope)).g(L6.m_2.a);
    }
}
