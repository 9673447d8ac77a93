/*
 * A static table from data-binding tag strings to the four layout ids, filled once when the class
 * loads.
 */
package common;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.HashMap;

/** Data-binding layout tags ("layout/<name>_0") to layout ids, for the app's mapper. */
public final class LayoutIdLookup {
    /**
     * Looking up a tag that is not listed returns null from get().
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(4);

    static {
        layoutIds.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_home_1_0", R.layout.fragment_home_1);
        layoutIds.put("layout/nav_layout_0", R.layout.nav_layout);
    }
}
