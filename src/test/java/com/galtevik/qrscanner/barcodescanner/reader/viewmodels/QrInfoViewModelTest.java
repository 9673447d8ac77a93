/*
 * Exercises QrInfoViewModel against a database from DatabaseHolder under Robolectric. Codes are
 * saved and the newest is read on a worker thread; the LiveData loads are then awaited by
 * observing them and pumping the main looper. A delete is checked by reloading until the list
 * shrinks to one. The test also checks that every field of the second code comes back as saved and
 * that a deleted id loads as null.
 */
package com.galtevik.qrscanner.barcodescanner.reader.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.qrcode.model.CodeContent;

import data.DatabaseHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrInfoViewModelTest {

    // The loads run on the IO dispatcher and post to the main looper: wait for the next value.
    private static Object next(LiveData<?> liveData, Runnable load) throws InterruptedException {
        // seen[0] holds the last value delivered and seen[1] whether one arrived; an array is used
        // because the lambda can only capture effectively final locals.
        Object[] seen = {null, false};
        liveData.observeForever(value -> { seen[0] = value; seen[1] = true; });
        // A new observer receives the value LiveData already holds, so that delivery is flushed
        // here and the flag reset, and only a value posted after the load counts.
        shadowOf(Looper.getMainLooper()).idle();
        seen[1] = false;
        load.run();
        // Waits up to 500 rounds of 10 ms; if nothing arrives, the value seen before the load (or
        // null) is returned and the caller's assertion fails on it.
        for (int i = 0; i < 500 && !(Boolean) seen[1]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen[0];
    }

    // saveQrCode and getQrCodeInfos block their thread: the app calls them from IO coroutines.
    private static <T> T onWorker(java.util.concurrent.Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows a failure inside an ExecutionException, so
        // a database error fails the test.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void savesLoadsAndDeletesCodes() throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        CodeContent newest = onWorker(() -> {
            viewModel.saveQrCode(new CodeContent("TEXT", "hello", "QR_CODE", "scanned", 1000L));
            // The second code fills every field and has the later time, 2000 against 1000, so it
            // is the one read back as newest.
            viewModel.saveQrCode(new CodeContent(null, "WEB", "https://example.org", 2000L, "QR_CODE", 7, "#000000", "#FFFFFF", 9, "generated", Uri.parse("content://pic/1")));
            return viewModel.getQrCodeInfos();
        });
        assertEquals("https://example.org", newest.qrCodeContent);

        // The full list arrives on selectedQrCode and a single code on qrCodes, so each load is
        // paired with that field.
        List<?> all = (List<?>) next(viewModel.selectedQrCode, viewModel::loadAllQrCodes);
        assertEquals(2, all.size());

        CodeContent loaded = (CodeContent) next(viewModel.qrCodes, () -> viewModel.loadQrCode(newest.id));
        assertEquals(newest.id, loaded.id);
        assertEquals("WEB", loaded.resultType);
        assertEquals(2000L, loaded.dateTime);
        assertEquals(Integer.valueOf(7), loaded.logo);
        assertEquals("#000000", loaded.frontColor);
        assertEquals("#FFFFFF", loaded.backColor);
        assertEquals(Integer.valueOf(9), loaded.template);
        assertEquals("generated", loaded.style);
        assertEquals(Uri.parse("content://pic/1"), loaded.image);

        // The delete runs in the background, so the list is reloaded up to 100 times until it
        // holds one item; starting from all, which holds two, makes the loop load at least once.
        viewModel.deleteQrCode(newest.id);
        List<?> left = all;
        for (int i = 0; i < 100 && left.size() != 1; i++) {
            left = (List<?>) next(viewModel.selectedQrCode, viewModel::loadAllQrCodes);
        }
        assertEquals(1, left.size());
        assertEquals("hello", ((CodeContent) left.get(0)).qrCodeContent);
        // Once deleted, loading that id delivers null.
        assertNull(next(viewModel.qrCodes, () -> viewModel.loadQrCode(newest.id)));
    }
}
