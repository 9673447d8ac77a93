package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import model.CodeContent;

/**
 * Saves one generated e-mail code for EmailFragment and then hands the stored result to the UI.
 */
public final class SaveEmailCoroutine extends R6.g_2 implements Z6.p_2 {
    public final EmailFragment fragment;
    public final CodeContent qrData;

    public SaveEmailCoroutine(EmailFragment emailFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = emailFragment;
        this.qrData = codeContent;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        // Builds a fresh instance bound to the given continuation. It carries the same fragment
        // and code.
        return new SaveEmailCoroutine(this.fragment, this.qrData, continuation);
    }

    // Stores the code, then shows the saved one on the UI thread
    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        final EmailFragment eft = this.fragment;
        CodeContent qrData = this.qrData;

        QrInfoViewModel model = (QrInfoViewModel) eft.viewModel.getValue();
        model.saveQrCode(qrData);


        // Reads the code back from the model after saving, so the save must come first.
        QrInfoViewModel model1 = (QrInfoViewModel) eft.viewModel.getValue();
        CodeContent qrData1 = model1.getSavedQrCode();
        // UI work has to run on the main thread. requireActivity() throws if the fragment is
        // already detached.
        eft.requireActivity().runOnUiThread(new TaskDispatcher(1,eft,qrData1));

        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        k7.w_2 coroutineScope1 = (k7.w_2) coroutineScope;
        SaveEmailCoroutine saveEmailCoroutine = (SaveEmailCoroutine) d((P6.f_2) continuation, coroutineScope1);
        L6.m_2 unit = L6.m_2.a;
        saveEmailCoroutine.g(unit);
        return unit;
    }
}
