package com.galtevik.qrscanner.barcodescanner.reader.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void scannedTabListsTheScannedCodes() throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        Executors.newSingleThreadExecutor().submit(() -> {
            viewModel.saveQrCode(new CodeContent("TEXT", "scanned one", "QR_CODE", "scanned", System.currentTimeMillis()));
            viewModel.saveQrCode(new CodeContent("TEXT", "generated one", "QR_CODE", "generated", System.currentTimeMillis()));
        }).get();

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        list = page.findViewById(R.id.rcvHistoryList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
