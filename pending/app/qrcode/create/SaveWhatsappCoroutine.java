package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import model.CodeContent;

/**
 * Saves one generated WhatsApp code for WhatsappFragment and then hands the stored result to the
 * UI.
 */
public final class SaveWhatsappCoroutine extends R6.g_2 implements Z6.p_2 {
    public final WhatsappFragment fragment;
    public final CodeContent qrData;

    public SaveWhatsappCoroutine(WhatsappFragment whatsappFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = whatsappFragment;
        this.qrData = codeContent;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        // Builds a fresh instance bound to the given continuation. It carries the same fragment
        // and code.
        return new SaveWhatsappCoroutine(this.fragment, this.qrData, continuation);
    }

    // Stores the code, then shows the saved one on the UI thread
    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        final WhatsappFragment wft = this.fragment;
        CodeContent qrData = this.qrData;
        QrInfoViewModel model = (QrInfoViewModel) wft.viewModel.getValue();
        model.saveQrCode(qrData);

        // Reads the code back from the model after saving. What is shown is the model's copy, so
        // the save must come first.
        QrInfoViewModel model1 = (QrInfoViewModel) wft.viewModel.getValue();
        CodeContent qrData1 = model1.getSavedQrCode();

        // UI work has to run on the main thread. requireActivity() throws if the fragment is no
        // longer attached by now.
        wft.requireActivity().runOnUiThread(new TaskDispatcher(12,wft,qrData1));
        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        k7.w_2 coroutineScope1 = (k7.w_2) coroutineScope;
        SaveWhatsappCoroutine saveWhatsappCoroutine = (SaveWhatsappCoroutine) d((P6.f_2) continuation, coroutineScope1);
        L6.m_2 unit = L6.m_2.a;
        saveWhatsappCoroutine.g(unit);
        return unit;
    }
}
