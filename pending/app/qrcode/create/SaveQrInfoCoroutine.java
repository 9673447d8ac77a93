package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import model.CodeContent;

public final class SaveQrInfoCoroutine extends R6.g_2 implements Z6.p_2 {

    public final CreateTelegramFragment fragment;
    public final CodeContent qrInfo;

    public SaveQrInfoCoroutine(CreateTelegramFragment createTelegramFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = createTelegramFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        // Each run gets a fresh copy bound to the given continuation, carrying the same fragment
        // and record.
        return new SaveQrInfoCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        k7.w_2 coroutineScope = (k7.w_2) obj;
        SaveQrInfoCoroutine coroutine = (SaveQrInfoCoroutine) d((P6.f_2) continuation, coroutineScope);
        L6.m_2 unit = L6.m_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        // The save comes before the read, and the value read after it is what the UI runnable
        // receives.
        final CreateTelegramFragment createTelegramFragment = this.fragment;
        ((QrInfoViewModel) createTelegramFragment.viewModel.getValue()).saveQrInfo(this.qrInfo);
        final CodeContent savedInfo = ((QrInfoViewModel) createTelegramFragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws IllegalStateException if the fragment is detached by the time
        // this runs. runOnUiThread moves the UI step onto the main thread.
        createTelegramFragment.requireActivity().runOnUiThread(new FragmentRunnable(8, createTelegramFragment, savedInfo));
        return L6.m_2.a;
    }

}
