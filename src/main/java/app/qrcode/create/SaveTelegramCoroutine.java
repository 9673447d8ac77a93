/*
 * Saves a record from the link form of CreateTelegramFragment on the dispatcher it is launched on,
 * then opens the stored record through TaskDispatcher kind 8. TelegramClickListener launches it
 * with a null continuation. create makes the working copy, and invoke runs invokeSuspend once;
 * that method never suspends. It does the same job as SaveFormCoroutine, except that the view
 * model is read from the fragment and the kind is fixed.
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

public final class SaveTelegramCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment's viewModel lazy is resolved inside invokeSuspend, on the coroutine's thread,
     * not when this object is built.
     */
    public final CreateTelegramFragment fragment;
    public final CodeContent qrInfo;

    public SaveTelegramCoroutine(CreateTelegramFragment createTelegramFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = createTelegramFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy bound to the given continuation, carrying the same fragment
        // and record.
        return new SaveTelegramCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is cast but only passed on to create, which does not keep it.
        SaveTelegramCoroutine coroutine = (SaveTelegramCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Returns Unit whatever invokeSuspend yields. Because the body never suspends, that is its
        // result as well.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The save comes before the read, and the value read after it is what the UI runnable
        // receives.
        final CreateTelegramFragment createTelegramFragment = this.fragment;
        ((QrInfoViewModel) createTelegramFragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        final CodeContent savedInfo = ((QrInfoViewModel) createTelegramFragment.viewModel.getValue()).getQrCodeInfos();
        // requireActivity throws IllegalStateException if the fragment is detached by the time
        // this runs. runOnUiThread moves the UI step onto the main thread.
        createTelegramFragment.requireActivity().runOnUiThread(new TaskDispatcher(8, createTelegramFragment, savedInfo));
        return Unit.INSTANCE;
    }

}
