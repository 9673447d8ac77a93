/*
 * Base fragment whose subclasses supply a view binding through createBinding; onCreateView stores
 * it and returns its root view. getBinding throws if it is called before the binding exists. The
 * paused flag becomes true on the first onPause and is never cleared here.
 */
package rating.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public boolean paused;

    public final T getBinding(){
        if (binding != null)
        {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    public abstract T createBinding();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        T t = createBinding();
        this.binding = t;
        ViewBinding viewBinding = getBinding();
        return viewBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }
}
