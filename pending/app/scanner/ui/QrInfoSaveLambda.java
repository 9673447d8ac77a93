package app.scanner.ui;

import app.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

/**
 * invoke builds a fresh instance through d with the second argument, then runs g. The g method
 * saves qrInfo through the fragment's view model and returns the unit value.
 */
public final class QrInfoSaveLambda extends R6.g_2 implements Z6.p_2 {
    public final ScanQrCodeFragment fragment;
    public final CodeContent qrInfo;

    public QrInfoSaveLambda(ScanQrCodeFragment qrCodeFragment, CodeContent qrInfo, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = qrCodeFragment;
        this.qrInfo = qrInfo;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        return new QrInfoSaveLambda(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QrInfoSaveLambda) d((P6.f_2) obj2, (k7.w_2) obj)).g(L6.m_2.a);
    }
}
