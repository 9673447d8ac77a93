/*
 * A coroutine body that starts observing the intro state's page LiveData with the activity as
 * lifecycle owner. Requests move the pager only while the activity is active, and the observer
 * goes away when it is destroyed. The coroutine finishes at once, but the observation outlives it.
 */
package introflow;

import com.galtevik.qrscanner.barcodescanner.reader.ui.intro.IntroActivity;

import bindings.IntroBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs in the intro's lifecycle scope: moves the pager to each page that IntroState.page asks for.
 */
public final class IntroLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntroActivity activity;

    public IntroLoader(IntroActivity activity, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IntroLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        IntroState state = (IntroState) this.activity.viewModel.getValue();
        state.page.observe(this.activity, page -> ((IntroBinding) this.activity.getBinding()).viewPager2.setCurrentItem(page));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke makes a new instance through create, so the same lambda can be started more
        // than once.
        return ((IntroLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
