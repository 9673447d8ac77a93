package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import model.CodeContent;

/**
 * Saves one generated Wi-Fi code for CreateWifiFragment and then hands the stored result to the
 * UI.
 */
public final class SaveWifiCoroutine extends R6.g_2 implements  Z6.p_2 {
    public final CreateWifiFragment fragment;
    public final CodeContent qrData;

    public SaveWifiCoroutine(CreateWifiFragment createWifiFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = createWifiFragment;
        this.qrData = codeContent;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        // Builds a fresh instance bound to the given continuation. It carries the same fragment
        // and code.
        return new SaveWifiCoroutine(this.fragment, this.qrData, continuation);
    }

    // Stores the code, then shows the saved one on the UI thread
    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        final CreateWifiFragment cwft = this.fragment;
        CodeContent qrData = this.qrData;

        QrInfoViewModel model = (QrInfoViewModel) cwft.viewModel.getValue();
        model.saveQrCode(qrData);

        // Reads the code back from the model after saving, so the save must come first.
        QrInfoViewModel model1 = (QrInfoViewModel) cwft.viewModel.getValue();
        CodeContent qrData1 = model1.getSavedQrCode();

        // UI work has to run on the main thread. requireActivity() throws if the fragment is
        // already detached.
        cwft.requireActivity().runOnUiThread(new TaskDispatcher(13,cwft,qrData1));

        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        k7.w_2 coroutineScope1 = (k7.w_2) coroutineScope;
        SaveWifiCoroutine saveWifiCoroutine = (SaveWifiCoroutine) d((P6.f_2) continuation, coroutineScope1);
        L6.m_2 unit = L6.m_2.a;
        saveWifiCoroutine.g(unit);
        return unit;
    }
}
