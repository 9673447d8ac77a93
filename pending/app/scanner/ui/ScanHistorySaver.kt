package app.scanner.ui

import app.entity.CodeContent
import app.qr.ChoiceData
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves each pending ChoiceData item as a "scanned" CodeContent, then clears the list and finishes
 * the activity.
 */
suspend fun CoroutineScope.ScanHistorySaver(activity: ScanResultListActivity) {
        for (item in ChoiceData.items) {
            var codeContent = CodeContent(
                item.data,
                item.title,
                item.name,
                "scanned",
                item.date
            )
            (activity.viewModelDelegate.value as QrInfoViewModel).saveQrCode(codeContent)
        }
        // Clearing after the loop keeps a later call from saving the same items again.
        ChoiceData.items.clear()
        // Back on the main thread once every item is saved
        withContext(Dispatchers.Main) {
            // finish() has to run on the main thread.
            activity.finish()
        }
    }
