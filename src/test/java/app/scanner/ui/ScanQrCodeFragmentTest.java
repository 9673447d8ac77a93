/*
 * Drives the scanner fragment inside MainActivity under Robolectric without a real camera feed.
 * openScanner writes the batch preference, grants the camera permission, starts the activity and
 * taps the scan button. decode then hands a made-up QR result straight to the fragment's barcode
 * callback. Each test checks what follows: the result screen, the batch panel, rows read back
 * through QrInfoViewModel, the browser, vibration, and the flash, camera-switch and zoom controls.
 * Preferences in "app_prefs" are written with commit, so they are stored before the code under
 * test reads them.
 */
package app.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.os.Looper;
import android.hardware.Camera;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import data.DatabaseHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeFragmentTest {

    private MainActivity activity;

    private ScanQrCodeFragment openScanner(boolean batchEnabled) {
        // The beep's sound: Robolectric's media player needs to be told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("pref_is_enable_batch_scan", batchEnabled).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two-second idle runs MainActivity's posted and delayed start-up work before the
        // button is tapped. The one-second idle after the tap lets the fragment transaction
        // finish, so findFragmentById can see the scanner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.LlBtnScan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ScanQrCodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Feeds one text to the fragment as a QR_CODE result, with no result points and a null source,
     * as if the camera had read it, then runs what the callback posted to the main looper.
     */
    private static void decode(ScanQrCodeFragment scanner, String text) {
        // The last scan time is reset to 0 before every call. Back-to-back decodes in one test are
        // then not judged against the time of the decode before.
        scanner.setLastScanTime(0L);
        scanner.barcodeCallback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decodedCodeOpensTheScanResult() {
        ScanQrCodeFragment scanner = openScanner(false);
        decode(scanner, "hello scanner");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hello scanner", next.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", next.getStringExtra("BARCODE_FORMAT"));
        // DATE_TIME is only checked for presence, since its value depends on when the test runs.
        assertTrue(next.hasExtra("DATE_TIME"));
    }

    @Test
    public void batchScanFillsThePanelThatOpensTheList() {
        ScanQrCodeFragment scanner = openScanner(true);
        assertEquals(View.GONE, activity.findViewById(R.id.rlMultiResult).getVisibility());
        // With the batch preference on, tapping the multi-scan button makes decodes fill the panel
        // instead of opening a screen.
        activity.findViewById(R.id.btnMultiScan).performClick();
        // Drops intents started during start-up, so the null check below covers only the three
        // decodes.
        shadowOf(activity).clearNextStartedActivities();
        decode(scanner, "first code");
        decode(scanner, "second code");
        // duplicates are skipped unless kept in the settings
        decode(scanner, "first code");

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlMultiResult).getVisibility());
        // Three decodes, one a repeat of the first, leave a count of 2, and the panel shows the
        // newest new code, "second code".
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvSize)).getText().toString());
        assertEquals("second code", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());

        activity.findViewById(R.id.rlMultiResult).performClick();
        assertEquals(ScanResultListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode gives the bitmap real pixels, so the PNG written below holds the QR
     * pattern the app then decodes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsDecodedSavedAndShown() throws Exception {
        openScanner(false);
        activity.findViewById(R.id.btnOpenImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);

        // The 300 by 300 matrix maps one to one onto the bitmap: each set module bit becomes a
        // black pixel and every other pixel is white.
        BitMatrix matrix = new QRCodeWriter().encode("from a picture", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker request with RESULT_OK and the PNG's file Uri, as if the user had
        // picked it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from a picture", next.getStringExtra("SCAN_RESULT"));
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        CodeContent row = null;
        // The row may be stored off the main thread, so the query is retried up to 100 times, 20
        // ms apart (about two seconds), each time on an executor thread.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            row = Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get();
        }
        assertEquals("from a picture", row.qrCodeContent);
        assertEquals("scanned", row.style);
    }

    /**
     * Gives background camera work about half a second in ten 50 ms steps, idling the main looper
     * after each so results posted back are handled before the assertions.
     */
    private static void cameraThread() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void controlsReachTheCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Two cameras, id 0 facing back and id 1 facing front, give the switch button a second
        // camera to move to.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        openScanner(false);
        DecoratedBarcodeView scannerView = activity.findViewById(R.id.barcode_scanner);
        List<String> torch = new ArrayList<>();
        // Records each torch change in order, so two taps on btnFlash must give exactly on, then
        // off.
        scannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override public void onTorchOn() { torch.add("on"); }
            @Override public void onTorchOff() { torch.add("off"); }
        });

        activity.findViewById(R.id.btnFlash).performClick();
        activity.findViewById(R.id.btnFlash).performClick();
        assertEquals(List.of("on", "off"), torch);

        activity.findViewById(R.id.btnChangeCamera).performClick();
        cameraThread();
        // The first switch both requests and opens camera 1; the second switch goes back to 0.
        assertEquals(1, scannerView.getBarcodeView().getCameraSettings().getRequestedCameraId());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.btnChangeCamera).performClick();
        cameraThread();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        SeekBar zoom = activity.findViewById(R.id.seekBarCamera);
        activity.findViewById(R.id.plus_zoom).performClick();
        cameraThread();
        // Starting from 0, each plus tap adds 10 and each minus tap takes 10 away: 0, 10, 20, 10.
        assertEquals(10, zoom.getProgress());
        activity.findViewById(R.id.plus_zoom).performClick();
        cameraThread();
        assertEquals(20, zoom.getProgress());
        activity.findViewById(R.id.minus_zoom).performClick();
        cameraThread();
        assertEquals(10, zoom.getProgress());
    }

    @Test
    public void repeatedCodeIsStoredOnceAndAutoOpenSendsLinksToTheBrowser() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("pref_auto_open_website", true).commit();
        ScanQrCodeFragment scanner = openScanner(false);
        shadowOf(activity).clearNextStartedActivities();
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));

        decode(scanner, "https://example.com/a");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With auto-open on, a link goes out as ACTION_VIEW with the URL as its data instead of
        // opening the result screen.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/a", next.getDataString());
        CodeContent row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            row = Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get();
        }
        assertEquals("scanned", row.style);

        decode(scanner, "https://example.com/a");
        // A fixed wait is used here because the expected outcome is that no new row appears; the
        // row returned must still carry the first row's id.
        Thread.sleep(500);
        assertEquals(row.id, Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get().id);
    }

    @Test
    public void beepAndVibrationFollowTheSoundSetting() {
        ScanQrCodeFragment scanner = openScanner(false);
        scanner.feedbackManager.setVibrateEnabled(true);
        Vibrator vibrator = (Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        decode(scanner, "loud");
        assertTrue(shadowOf(vibrator).isVibrating());

        // Advancing the clock one second lets the first vibration run out, so the next check
        // reflects only the second decode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sound setting is changed while the scanner is already open, so the test relies on it
        // being read at decode time. Turning it off stops the vibration as well.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("pref_is_open_scan_sound", false).commit();
        decode(scanner, "quiet");
        assertEquals(false, shadowOf(vibrator).isVibrating());
    }
}
