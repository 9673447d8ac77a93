package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.model.CodeContent;

/**
 * Saves one entry, then passes the view model's current entry to the UI thread via TaskDispatcher.
 */
public final class ViberSaveCoroutine extends R6.g_2 implements Z6.p_2 {
    public final ScanHomeFragment fragment;
    public final CodeContent qrInfo;

    public ViberSaveCoroutine(ScanHomeFragment scanHomeFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = scanHomeFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // d ignores the scope argument and builds a fresh copy for each run.
        ViberSaveCoroutine viberSaveCoroutine = (ViberSaveCoroutine) d((P6.f_2) completion, (k7.w_2) scope);
        L6.m_2 unit = L6.m_2.a;
        viberSaveCoroutine.g(unit);
        return unit;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object value) {
        return new ViberSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws if the fragment is detached by this point.
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(10, this.fragment, qrCodeInfos));
        return L6.m_2.a;
    }
}
