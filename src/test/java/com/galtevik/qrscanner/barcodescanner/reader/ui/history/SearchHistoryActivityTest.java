/*
 * Drives the history search screen end to end under Robolectric. Codes are seeded through
 * QrInfoViewModel on a worker thread. The history screen then opens search for a result, and
 * search filters, clears, deletes through the item menu and hands RESULT_OK back so history
 * reloads. Every step that touches stored codes is followed by settle(). The last test checks that
 * the scan result screen opens the same search.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryFragment;
import app.qr.QrUtilsKt;
import app.qrcode.model.CodeContent;
import app.ui.binding.SearchHistoryBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {

    /**
     * Alternates 10 ms of real sleep with 100 ms of virtual main-looper time, 100 times, so about
     * one second of wall time and ten seconds of looper time pass. Work that finishes on other
     * threads can post back and have those posts run before the next assertion.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Deletes the first day's first code through its item menu and the confirm dialog. */
    private static void deleteFirstCodeThroughItsMenu(SearchHistoryBinding binding) throws InterruptedException {
        // Index 0 of rcvListAll is the first day group, and index 0 of its nested rcvHistoryItem
        // list is that day's first code row. Both must already be laid out, which is why callers
        // settle first.
        RecyclerView rows = binding.rcvListAll.getChildAt(0).findViewById(R.id.rcvHistoryItem);
        rows.getChildAt(0).findViewById(R.id.icOpenMenu).performClick();
        // Runs the click's posted work so the item popup exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(R.id.llDelete).performClick();
        // Nothing is removed until the confirm dialog's delete button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        settle();
    }

    @Test
    public void typingFiltersClearEmptiesAndHistoryShowsWhatWasDeleted() throws Exception {
        // The view model is built here only to seed the database that the activities read.
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        long now = System.currentTimeMillis();
        // Saves on a separate thread and blocks on get(), so both codes are stored before any
        // activity is built. The second code is one second older, and the test expects both in one
        // day group.
        Executors.newSingleThreadExecutor().submit(() -> {
            viewModel.saveQrCode(new CodeContent("TEXT", "hello", "QR_CODE", "scanned", now));
            viewModel.saveQrCode(new CodeContent("WEB", "https://example.org", "QR_CODE", "scanned", now - 1000));
        }).get();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        settle();
        history.getBinding().icSearch.performClick();
        // Search is started for a result, and TYPE carries the history screen's kind, "scanned".
        Intent toSearch = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals("scanned", toSearch.getStringExtra("TYPE"));

        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class, toSearch).setup().get();
        settle();
        SearchHistoryBinding binding = (SearchHistoryBinding) search.getBinding();
        // Typing the label that typeLabel gives for "WEB" swaps the full list for the search list
        // and matches only the web code.
        binding.edtSearch.setText(QrUtilsKt.typeLabel(search, "WEB"));
        assertEquals(View.VISIBLE, binding.rcvSearchList.getVisibility());
        assertEquals(View.GONE, binding.rcvListAll.getVisibility());
        assertEquals(1, search.searchResults.size());
        // Clear empties the field, which brings the grouped list back for the delete below.
        binding.icClear.performClick();
        assertEquals("", binding.edtSearch.getText().toString());
        assertEquals(View.VISIBLE, binding.rcvListAll.getVisibility());

        deleteFirstCodeThroughItsMenu(binding);
        // One day group remains holding one code, so the delete removed a row rather than a whole
        // day.
        assertEquals(1, search.allHistoryItems.size());
        assertEquals(1, ((qr.history.DailyHistoryItem) search.selectedItems.get(0)).listQrCodeInfoItem.size());
        binding.imgBack.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Robolectric does not pass results between activities on its own, so history is handed
        // the result by hand. Its first fragment must then show one day with the surviving code.
        shadowOf(history).receiveResult(toSearch, Activity.RESULT_OK, null);
        settle();
        HistoryFragment scanned = (HistoryFragment) history.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, scanned.dayGroups.size());
        assertEquals(1, ((qr.history.DailyHistoryItem) scanned.dayGroups.get(0)).listQrCodeInfoItem.size());
    }

    @Test
    public void deletingTheLastCodeEmptiesTheListAndSharingNoItemSendsEmptyText() throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        Executors.newSingleThreadExecutor().submit(() ->
                viewModel.saveQrCode(new CodeContent("TEXT", "hello", "QR_CODE", "scanned", System.currentTimeMillis()))).get();
        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        settle();
        SearchHistoryBinding binding = (SearchHistoryBinding) search.getBinding();
        deleteFirstCodeThroughItsMenu(binding);
        assertTrue(search.selectedItems.isEmpty());
        assertEquals(0, binding.rcvListAll.getChildCount());

        // Sharing with nothing selected still starts a chooser, and its wrapped send intent
        // carries empty text.
        search.showShareOrExportMenu(binding.imgBack, "share", null);
        Intent chooser = shadowOf(search).getNextStartedActivity();
        assertEquals("", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theScanResultOpensSearchOverEveryKind() {
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("SCAN_RESULT", "hello").putExtra("BARCODE_FORMAT", "QR_CODE").putExtra("DATE_TIME", System.currentTimeMillis());
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, scanned).setup().get();
        View history = result.findViewById(R.id.imgHistory);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSearch = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchHistoryActivity.class.getName(), toSearch.getComponent().getClassName());
        // The search from a scan result carries an empty TYPE rather than "scanned".
        assertEquals("", toSearch.getStringExtra("TYPE"));
    }
}
