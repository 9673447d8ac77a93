/*
 * Turns every entry in the shared ChoiceData.scanResults list into a CodeContent marked "scanned",
 * saves each through the activity's QrInfoViewModel, then empties the list and finishes the
 * activity on the main thread.
 */
package app.scanner.ui

import app.qrcode.model.CodeContent
import app.qr.ChoiceData
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.history.QrCodeInfoItem

suspend fun CoroutineScope.saveScanHistory(activity: ScanResultListActivity) {
        for (item in ChoiceData.scanResults as List<QrCodeInfoItem>) {
            var codeContent = CodeContent(
                item.resultType,
                item.qrCodeContent,
                item.codeFormat,
                "scanned",
                item.dateTime
            )
            (activity.viewModelDelegate.value as QrInfoViewModel).saveQrCode(codeContent)
        }
        // The list is cleared only after the loop, so a later call does not see these results
        // again.
        ChoiceData.scanResults.clear()
        // Back on the main thread once every item is saved
        withContext(Dispatchers.Main) {
            activity.finish()
        }
    }
