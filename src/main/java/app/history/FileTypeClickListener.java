/*
 * Export action of the history popup. On click it writes the given items to a file, then either
 * shows the file's path in a long toast or passes the path to the fragment's share step. In both
 * cases it then closes the popup.
 */
package app.history;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.Objects;

import app.qr.QrUtilsKt;

/**
 * The file-type popup of the generated tab: kind 0 writes a TXT file, any other kind an XLS file.
 * "save" shows where the file went; any other mode shares it.
 */
public final class FileTypeClickListener implements View.OnClickListener {
    public final GeneratedHistoryFragment fragment;
    public final ArrayList items;
    public final String mode;
    public final Balloon balloon;
    public final int kind;

    public FileTypeClickListener(GeneratedHistoryFragment fragment, ArrayList items, String mode, Balloon balloon, int kind) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
        this.balloon = balloon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        // Both export calls return the written file's path, which both branches below use.
        String path = kind == 0 ? QrUtilsKt.exportToTxt(context, items) : QrUtilsKt.exportToXls(context, items);
        // Objects.equals sends a null mode to the share branch instead of throwing.
        if (Objects.equals(mode, "save")) {
            Toast.makeText(context, path, Toast.LENGTH_LONG).show();
        } else {
            fragment.shareFile(path);
        }
        // Runs after either branch, so the popup closes whether the file was shown or shared.
        balloon.dismiss();
    }
}
