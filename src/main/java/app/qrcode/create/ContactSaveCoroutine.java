/*
 * Runs the save of one contact CodeContent as a coroutine body. It stores the record through the
 * fragment's QrInfoViewModel, reads getQrCodeInfos back and posts a TaskDispatcher carrying that
 * value to the main thread. ContactClickListener constructs it with a null continuation and
 * launches it on the IO dispatcher.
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

public final class ContactSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateContactFragment fragment;
    public final CodeContent qrInfo;

    public ContactSaveCoroutine(CreateContactFragment createContactFragment, CodeContent codeContent, Continuation continuation) {
        super(2, continuation);
        this.fragment = createContactFragment;
        this.qrInfo = codeContent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run gets its own copy from create; the scope argument is not used.
        ContactSaveCoroutine contactSaveCoroutine = (ContactSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        contactSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContactSaveCoroutine(this.fragment, this.qrInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the body runs in a single step; throwOnFailure first rethrows
        // a failed resume result.
        ResultKt.throwOnFailure(result);
        ((QrInfoViewModel) this.fragment.viewModel.getValue()).saveQrCode(this.qrInfo);
        // Read only after saveQrCode returns. requireActivity throws if the fragment has been
        // detached by then, and the UI step goes through runOnUiThread because this code runs on
        // an IO thread.
        CodeContent qrCodeInfos = ((QrInfoViewModel) this.fragment.viewModel.getValue()).getQrCodeInfos();
        this.fragment.requireActivity().runOnUiThread(new TaskDispatcher(0, this.fragment, qrCodeInfos));
        return Unit.INSTANCE;
    }
}
