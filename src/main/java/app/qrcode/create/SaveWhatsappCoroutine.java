/*
 * Runs the WhatsApp save on the IO thread. It stores the CodeContent from WhatsappClickListener
 * through WhatsappFragment's QrInfoViewModel, reads getQrCodeInfos back from that view model, and
 * posts a TaskDispatcher with the fragment and that value to the UI thread. create copies the
 * fragment and data into a new instance bound to a continuation. invoke runs that copy's body
 * straight away, and since nothing in it suspends, the whole save completes in one call.
 */
package app.qrcode.create;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import app.qrcode.model.CodeContent;

public final class SaveWhatsappCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappFragment fragment;
    public final CodeContent qrData;

    public SaveWhatsappCoroutine(WhatsappFragment whatsappFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = whatsappFragment;
        this.qrData = codeContent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same fragment and code.
        return new SaveWhatsappCoroutine(this.fragment, this.qrData, continuation);
    }

    // Stores the code, then shows the saved one on the UI thread
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure carried by the incoming result, if there is one.
        ResultKt.throwOnFailure(result);
        final WhatsappFragment fragment = this.fragment;
        CodeContent qrData = this.qrData;
        // May be the first getValue() call, and so the moment the view model is created.
        QrInfoViewModel model = (QrInfoViewModel) fragment.viewModel.getValue();
        model.saveQrCode(qrData);

        QrInfoViewModel modelAfterSave = (QrInfoViewModel) fragment.viewModel.getValue();
        CodeContent savedQrData = modelAfterSave.getQrCodeInfos();

        // The hand-off is needed because this code runs on an IO thread and UI work belongs on the
        // main thread. requireActivity throws if the fragment has been detached by then.
        fragment.requireActivity().runOnUiThread(new TaskDispatcher(12,fragment,savedQrData));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        SaveWhatsappCoroutine saveWhatsappCoroutine = (SaveWhatsappCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveWhatsappCoroutine.invokeSuspend(unit);
        return unit;
    }
}
