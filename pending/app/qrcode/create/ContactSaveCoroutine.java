package app.qrcode.create;

import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.model.CodeContent;

/**
 * Saves the contact entry, then passes the view model's current entry to the UI thread.
 */
public final class ContactSaveCoroutine extends R6.g_2 implements Z6.p_2 {
    public final CreateContactFragment fragment;
    public final CodeContent qrInfo;

    public ContactSaveCoroutine(CreateContactFragment createContactFragment, CodeContent codeContent, P6.f_2 continuation) {
        super(2, continuation);
        this.fragment = createContactFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run gets its own copy from d; the scope argument is not used.
        ContactSaveCoroutine contactSaveCoroutine = (ContactSaveCoroutine) d((P6.f_2) completion, (k7.w_2) scope);
        L6.m_2 unit = L6.m_2.a;
        contactSaveCoroutine.g(unit);
        return unit;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object value) {
        return new ContactSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object g(Object result) {
        o1.f_2.s(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        // runOnUiThread keeps the follow-up on the main thread; requireActivity throws once
        // detached.
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(0, this.fragment, qrCodeInfos));
        return L6.m_2.a;
    }
}
