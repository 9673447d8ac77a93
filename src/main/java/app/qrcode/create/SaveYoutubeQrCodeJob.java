package app.qrcode.create;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.qrcode.model.CodeContent;

public final class SaveYoutubeQrCodeJob extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CreateYoutubeFragment fragment;
    public final CodeContent qrInfo;
    public SaveYoutubeQrCodeJob(CreateYoutubeFragment fragment, CodeContent qrInfo, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.qrInfo = qrInfo;
    }

    /**
     * The object argument is ignored. Each call yields a fresh job carrying the same fragment and
     * code.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SaveYoutubeQrCodeJob(this.fragment, this.qrInfo, continuation);
    }

    /**
     * Runs invokeSuspend on a fresh copy straight away. invokeSuspend never suspends, so the result is always Unit.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((SaveYoutubeQrCodeJob)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Saves the code, then shows the stored entry on the UI thread
    @Override
    public final Object invokeSuspend(Object object) {
        QrInfoViewModel model = (QrInfoViewModel)this.fragment.viewModel.getValue();
        model.saveQrCode(this.qrInfo);
        // This is read only after saveQrCode returns.
        CodeContent savedInfo = ((QrInfoViewModel)this.fragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws if the fragment is no longer attached when this line runs.
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(15, this.fragment, savedInfo));
        return Unit.INSTANCE;
    }
}
