/*
 * Registers the app's mapper as the merged mapper's only child, and gives it static forwarders to
 * two ViewDataBinding members it can't reach from its own package.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The mapper DataBindingUtil loads by this name: it registers the app's own mapper. Being in this
 * package, it also lends the app's mapper the two ViewDataBinding steps its inlined binding
 * constructors take.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galtevik.qrscanner.barcodescanner.reader.DataBinderMapperImpl());
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, SparseIntArray viewsWithIds) {
        // Passes null for the includes argument, so included layouts are not mapped here.
        return ViewDataBinding.mapBindings(component, root, numBindings, null, viewsWithIds);
    }

    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
