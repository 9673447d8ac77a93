/*
 * Connects each decode from the camera view to three things: the fragment's state, the batch list
 * in ChoiceData.scanResults, and the history view model. It both reads and writes
 * fragment.lastScanTime, which is what makes the throttle work across calls. The history save runs
 * on a new IO coroutine while the next screen starts at once, so the two steps run in no fixed
 * order.
 */
package app.scanner.ui

import android.content.Intent
import android.net.Uri
import app.qr.ChoiceData
import app.qr.QrUtilsKt
import app.qrcode.model.CodeContent
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qr.history.QrCodeInfoItem

/**
 * Handles each code the camera decodes: beep/vibrate as set, then either add it to the batch panel
 * (batch mode) or save it to history as "scanned" and open the result (or the browser for a web
 * link when auto-open is on). Results within 2 s of the last one are dropped, so one code held in
 * front of the camera is handled once.
 */
class ScanBarcodeCallback(private val fragment: ScanQrCodeFragment) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
        val now = System.currentTimeMillis()
        val text = result.text
        // Checked before anything else. The 2000 ms window drops repeats: with a last scan at
        // 10,000 and now at 11,500 the gap is 1,500, so the result is dropped. A dropped result
        // does not move lastScanTime, and a fragment that is no longer added is skipped.
        if (text == null || now - fragment.lastScanTime < 2000 || !fragment.isAdded) {
            return
        }
        fragment.lastScanTime = now
        val format = result.barcodeFormat.toString()
        if (fragment.preferenceHelper.getBoolean("pref_is_open_scan_sound", true)) {
            // feedbackManager may be null; in that case the preference is still read but nothing
            // plays.
            fragment.feedbackManager?.playBeepSoundAndVibrate()
        }
        // The detected type becomes the stored resultType and also decides the auto-open check at
        // the end.
        val type = QrUtilsKt.detectQrType(text)
        if (fragment.isMultiScan) {
            val results = ChoiceData.scanResults
            // Without keep-duplicates, text already in the batch is not added again; the view is
            // still refreshed.
            if (fragment.keepDuplicates || results.none { (it as QrCodeInfoItem).qrCodeContent == text }) {
                // The list screen selects items by id, so each batch item gets its own.
                val id = (results.maxOfOrNull { (it as QrCodeInfoItem).id ?: 0 } ?: 0) + 1
                results.add(QrCodeInfoItem(id, type, text, now, format, null, null, "", "", "scanned", null, 0))
            }
            // Called even when nothing was added, so the panel redraws after every accepted
            // decode.
            fragment.updateResultView()
            return
        }
        // The short constructor puts type in resultType and the barcode format in codeFormat, with
        // style "scanned".
        val codeContent = CodeContent(type, text, format, "scanned", now)
        val viewModel = fragment.viewModel
        // Copied into locals, so the coroutine uses the values read at scan time rather than later
        // fragment state.
        val keepDuplicates = fragment.keepDuplicates
        CoroutineScope(Dispatchers.IO).launch {
            // Without keep-duplicates a code equal to the newest history entry is not stored again.
            if (keepDuplicates || viewModel.getQrCodeInfos()?.qrCodeContent != text) {
                viewModel.saveQrCode(codeContent)
            }
        }
        // isAdded was checked on entry, so requireActivity finds the host activity on this call.
        val activity = fragment.requireActivity()
        if (fragment.autoOpenWebsite && type == "WEB") {
            // Only a WEB type with auto-open on goes to the browser. Uri.parse takes the decoded
            // text as it is.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
        } else {
            activity.startActivity(ScanResultActivity.newIntent(activity, text, format, now))
        }
    }
}
