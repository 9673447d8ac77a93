package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.model.CodeContent;

/**
 * Saves one entry, then hands the view model's current entry to the UI thread.
 */
public final class TiktokSaveCoroutine extends R6.g_2 implements Z6.p_2 {
    public final TiktokCreateFragment fragment;
    public final CodeContent qrInfo;

    public TiktokSaveCoroutine(TiktokCreateFragment tiktokCreateFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = tiktokCreateFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run uses a fresh copy built by d, which ignores the scope argument.
        TiktokSaveCoroutine tiktokSaveCoroutine = (TiktokSaveCoroutine) d((P6.f_2) completion, (k7.w_2) scope);
        L6.m_2 unit = L6.m_2.a;
        tiktokSaveCoroutine.g(unit);
        return unit;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object value) {
        return new TiktokSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws if the fragment is detached by now; runOnUiThread keeps the
        // follow-up on the main thread.
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(9, this.fragment, qrCodeInfos));
        return L6.m_2.a;
    }
}
