/*
 * Drives the scan result list screen under Robolectric, with every test starting from three items
 * put in the static ChoiceData.scanResults list before the activity is built. Each step taps views
 * and then idles the main looper, so posted work has run before anything is asserted. The helpers
 * read a TextView's text, fetch a list row once layout has run, and click inside the popup shown
 * last. The tests cover the title count, saving to history when going back, select mode with share
 * and both exports, and deletion from the toolbar and from an item's own menu.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.qr.ChoiceData;
import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qr.history.QrCodeInfoItem;

@RunWith(RobolectricTestRunner.class)
public class ScanResultListActivityTest {

    private ScanResultListActivity activity;

    @Before
    public void batchOfThree() {
        // scanResults is static and outlives each test, and the delete tests leave one or two
        // items in it, so it is emptied first or the counts below would be off.
        ChoiceData.scanResults.clear();
        for (int i = 1; i <= 3; i++) {
            // The ids 1 to 3 and contents "code 1" to "code 3" are what later assertions look for;
            // the times differ by one millisecond each.
            ChoiceData.scanResults.add(new QrCodeInfoItem(i, "TEXT", "code " + i, 1_700_000_000_000L + i, "QR_CODE", null, null, "", "", "scanned", null, 0));
        }
        // The list is filled before setup, so the activity already holds three items when it is
        // created and shows them.
        activity = Robolectric.buildActivity(ScanResultListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // looper is idled first; a missing row would throw here.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rcvScanList)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of the popup last shown (the export or the item menu). */
    private void tapInPopup(int id) {
        // Idling before the lookup lets the popup be shown so it can be found, and idling after
        // the click lets the click's effects run.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow application keeps track of the most recently shown popup, so the helper only
        // reaches the menu opened last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheBatchAndBackSavesItToHistory() throws Exception {
        // The title is the Code_number string formatted with the item count, 3 here.
        assertEquals(activity.getString(R.string.Code_number, 3), text(R.id.tvTitle));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rcvScanList)).getAdapter().getItemCount());

        activity.findViewById(R.id.imgBack).performClick();
        // Saving on back runs off the main thread, so this waits up to 300 rounds: the real sleep
        // gives the worker time and idleFor moves the looper clock on so delayed posts run.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
        assertTrue(ChoiceData.scanResults.isEmpty());
        // getQrCodeInfos is called on a separate thread, as in QrInfoViewModelTest; the newest
        // saved code should be the third scan with its id 3 kept.
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        CodeContent newest = Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get();
        assertEquals("code 3", newest.qrCodeContent);
        assertEquals("scanned", newest.style);
        assertEquals(Integer.valueOf(3), newest.id);
    }

    @Test
    public void selectShareExportAndDelete() throws Exception {
        // Tapping tvSelect enters select mode, where delete with nothing selected must only show a
        // toast.
        activity.findViewById(R.id.tvSelect).performClick();
        activity.findViewById(R.id.icDelete).performClick();
        assertEquals(activity.getString(R.string.Please_select_item), ShadowToast.getTextOfLatestToast());

        // Row 1 is "code 2", so the counter reads one selected item.
        row(1).findViewById(R.id.icSelect).performClick();
        assertEquals("Select (1)", text(R.id.tvCountSelected));
        activity.findViewById(R.id.tvSelectAll).performClick();
        assertEquals("Select (3)", text(R.id.tvCountSelected));

        activity.findViewById(R.id.icShare).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, and its
        // text joins the selected contents with newlines in list order.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("code 1\ncode 2\ncode 3", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.icDownload).performClick();
        // The text export writes a file and toasts its path, which is read back to check the
        // folder and the file's contents.
        tapInPopup(R.id.tvText);
        String txt = ShadowToast.getTextOfLatestToast();
        assertTrue(txt, txt.contains("/Download/" + activity.getString(R.string.app_name) + "/SavedFile/"));
        assertTrue(new String(Files.readAllBytes(new File(txt).toPath()), StandardCharsets.UTF_8).contains("code 2"));
        activity.findViewById(R.id.icDownload).performClick();
        // The Excel export is checked only for the .xls ending and a non-empty file.
        tapInPopup(R.id.tvExcel);
        String xls = ShadowToast.getTextOfLatestToast();
        assertTrue(xls, xls.endsWith(".xls") && new File(xls).length() > 0);

        // With all three selected, tapping row 0 clears "code 1", so deleting removes "code 2" and
        // "code 3" and leaves only "code 1".
        row(0).findViewById(R.id.icSelect).performClick();
        activity.findViewById(R.id.icDelete).performClick();
        // Delete asks first: nothing is removed until the dialog's btnDelete is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ChoiceData.scanResults.size());
        assertEquals("code 1", ((QrCodeInfoItem) ChoiceData.scanResults.get(0)).qrCodeContent);
        assertEquals(activity.getString(R.string.Code_number, 1), text(R.id.tvTitle));
    }

    @Test
    public void itemMenuDeletesOneItem() {
        // Row 2 is "code 3"; its menu's delete also asks for confirmation, and two items and a
        // title count of 2 remain.
        row(2).findViewById(R.id.icMore).performClick();
        tapInPopup(R.id.llDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ChoiceData.scanResults.size());
        assertEquals(activity.getString(R.string.Code_number, 2), text(R.id.tvTitle));
    }
}
