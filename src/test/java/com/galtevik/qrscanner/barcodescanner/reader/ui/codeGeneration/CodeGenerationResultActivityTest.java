/*
 * Checks the save, share, copy and template actions of the generated-code result screen. open
 * stores a WEB row marked "generated" through QrInfoViewModel on an executor thread, reads it back
 * for its id, and starts the activity from createIntent with that id. It waits until tvResult
 * shows the stored content, so every test taps buttons with the row already loaded.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeGenerationResultActivityTest {

    private CodeGenerationResultActivity open() throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        // saveQrCode and getQrCodeInfos run on one executor thread in that order, so the row read
        // back is the one just saved.
        CodeContent row = Executors.newSingleThreadExecutor().submit(() -> {
            viewModel.saveQrCode(new CodeContent("WEB", "https://example.com", "QR_CODE", "generated", System.currentTimeMillis()));
            return viewModel.getQrCodeInfos();
        }).get();
        Intent intent = CodeGenerationResultActivity.createIntent(RuntimeEnvironment.getApplication(), row.id, true, false);
        CodeGenerationResultActivity activity = Robolectric.buildActivity(CodeGenerationResultActivity.class, intent).setup().get();
        // Fifty rounds of a 10 ms sleep plus 100 ms of looper time give the row load time to post
        // back and fill tvResult.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("https://example.com", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
        return activity;
    }

    @Test
    public void saveWritesTheImageUnderDownloadAndSaysWhere() throws Exception {
        CodeGenerationResultActivity activity = open();
        activity.findViewById(R.id.llSave).performClick();
        // The toast's text is the path of the written file, so the test checks both its folder and
        // that the file is not empty.
        String path = ShadowToast.getTextOfLatestToast();
        assertTrue(path, path.contains("/Download/" + activity.getString(R.string.app_name) + "/SavedFile/QR_Code_"));
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        CodeGenerationResultActivity activity = open();
        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND. Its EXTRA_STREAM Uri belongs to the provider named
        // after the package plus ".provider" and points into a TemporaryFile folder.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().contains("/TemporaryFile/"));
    }

    @Test
    public void copyAndQuickTemplates() throws Exception {
        CodeGenerationResultActivity activity = open();
        activity.findViewById(R.id.llCopy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy puts the shown content on the clipboard as the first clip item and confirms with
        // the Copied toast.
        assertEquals("https://example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.Copied), ShadowToast.getTextOfLatestToast());

        // Tapping the second quick template shows imgTemplate and makes animation18 the icon that
        // getCurrentIcon reports.
        activity.findViewById(R.id.imgTemplate2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgTemplate).getVisibility());
        assertEquals(Integer.valueOf(R.drawable.animation18), activity.getCurrentIcon());
    }
}
