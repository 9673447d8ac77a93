/*
 * Routes the base fragment's initViews hook to setupViews, which subclasses implement.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;

import rating.dialog.BaseBindingDialogFragment;

/** The exit dialog's base: the binding dialog fragment, with its views set up in setupViews. */
public abstract class BaseDialog<B extends ViewDataBinding> extends BaseBindingDialogFragment<B> {
    public abstract void setupViews();

    /**
     * Final, so subclasses cannot skip setupViews by overriding initViews.
     */
    @Override
    public final void initViews() {
        setupViews();
    }
}
