/*
 * Fixes SaveFormCoroutine to the text form: the view model comes from the fragment and the
 * TaskDispatcher kind is always 29. It saves, reads back and dispatches exactly as the parent
 * does.
 */
package app.qrcode.create;

import app.qrcode.model.CodeContent;

import kotlin.coroutines.Continuation;

/**
 * Saves a text code for TextCreateFragment, then opens it through TaskDispatcher kind 29.
 */
public final class TextSaveCoroutine extends SaveFormCoroutine {
    public TextSaveCoroutine(TextCreateFragment fragment, CodeContent qrInfo, Continuation continuation) {
        super(fragment, fragment.viewModel, qrInfo, 29, continuation);
    }
}
