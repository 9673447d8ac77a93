package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.data.CodeContent;

/**
 * Saves one Facebook code through the fragment's view model and passes the reloaded info to the UI
 * thread.
 */
public final class SaveFacebookCoroutine extends R6.g_2 implements Z6.p_2 {

    public final CreateFacebookFragment fragment;
    public final CodeContent event;

    public SaveFacebookCoroutine(CreateFacebookFragment fragment, CodeContent eventCodeContent, P6.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.event = eventCodeContent;
    }

    @Override
    public final P6.f_2 d(P6.f_2 completion, Object value) {
        return new SaveFacebookCoroutine(this.fragment, this.event, completion);
    }

    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        CreateFacebookFragment fragment = this.fragment;
        ((QrInfoViewModel) fragment.viewModel.getValue()).saveQrCode(this.event);
        CodeContent qrCodeInfos = ((QrInfoViewModel) fragment.viewModel.getValue()).getQrCodeInfos();
        // View work must run on the main thread. requireActivity throws if the fragment was
        // detached before the save finished.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(3, fragment, qrCodeInfos));
        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k7.w_2 scope = (k7.w_2) p1;
        // Each invoke runs a fresh copy made from the same fragment and code.
        SaveFacebookCoroutine coroutine = (SaveFacebookCoroutine) d((P6.f_2) p2, scope);
        L6.m_2 unitValue = L6.m_2.a;
        coroutine.g(unitValue);
        return unitValue;
    }
}
