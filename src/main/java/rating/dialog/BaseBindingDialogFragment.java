/*
 * Base dialog fragment that creates a data binding for its content view, hides the navigation bar
 * in sticky immersive mode, and hands view setup to subclasses. The binding is set in
 * onCreateView, so subclasses may call getBinding only from then on, for example in initViews,
 * which runs from onViewCreated. The main-thread handler is shared with subclasses for delayed
 * work and is emptied in onDestroy.
 */
package rating.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.galtevik.qrscanner.barcodescanner.reader.R;

public abstract class BaseBindingDialogFragment<B extends ViewDataBinding> extends BaseHiltDialogFragment {
    /**
     * Null until onCreateView runs; read it through getBinding so that early access fails loudly.
     */
    public B binding;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Throws UninitializedPropertyAccessException when no binding has been created yet; the throw
     * null below is never reached.
     */
    public final B getBinding() {
        B viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * Called once per created view, after the binding exists and the superclass has handled
     * onViewCreated.
     */
    public abstract void initViews();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates dialog_exit_app for every subclass, whatever binding type B names; bind then
        // fails with an exception if that layout has no data-binding wrapper.
        View root = inflater.inflate(R.layout.dialog_exit_app, container, false);
        B dataBinding = DataBindingUtil.bind(root);
        Intrinsics.checkNotNullParameter(dataBinding, "<set-?>");
        this.binding = dataBinding;

        // Keep the window unfocusable while hiding the navigation bar, then make it focusable again.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null){
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                window3.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        return getBinding().getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so no delayed subclass work
        // runs after the fragment is destroyed.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
