/*
 * Reads a barcode from an image the user picked, or handles the back button, depending on the
 * action value given at construction. With action 0, the argument is treated as an image Uri. The
 * image is decoded to a bitmap, its pixels are copied into an int array, and ZXing's
 * MultiFormatReader searches that array for a code. A found code is saved through the fragment's
 * view model on an IO coroutine, and ScanResultActivity is opened with the code's text, format and
 * timestamp. An unreadable file, an undecodable image or an image with no code all show the same
 * toast and write a log line. With any other action, it calls showInterstitialThenHome on the host
 * activity, which must be a MainActivity.
 */
package app.scanner.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import app.qr.QrUtilsKt.detectQrType
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.qrcode.model.CodeContent
import java.io.FileNotFoundException

/**
 * Implements a one-argument function type, so an instance can be passed wherever a callback is
 * expected. The fragment uses action 0 for picked images and action 1 for the back button.
 */
class ImagePickerCallback(
    private val fragment: ScanQrCodeFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        if (action == 0) {
            // The cast throws if action 0 receives something other than a Uri. The fragment's
            // picker only calls this with a non-null Uri.
            val imageUri = obj as Uri
            try {
                // use closes the stream once decoding ends. A FileNotFoundException from
                // openInputStream goes to the outer catch.
                val bitmap = fragment.requireActivity().contentResolver.openInputStream(
                        imageUri
                    ).use { BitmapFactory.decodeStream(it) }
                // decodeStream returns null when the bytes are not a decodable image.
                if (bitmap == null) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.requireActivity().getString(R.string.unable_scan_this_image),
                        Toast.LENGTH_SHORT
                    ).show()
                    timber.log.Timber.tag("TAG").d(imageUri.toString())
                    return
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    // Holds one int per pixel; a 640×480 image needs 307200 entries.
                    val pixels = IntArray(width * height)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    // The pixels are already copied, so the bitmap's memory can be freed before
                    // the slower decode step.
                    bitmap.recycle()
                    val binaryBitmap = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(width, height, pixels)))
                    val reader = com.google.zxing.MultiFormatReader()
                    try {
                        // Taken before decoding and shared by the saved record and the result
                        // screen, so both carry the same scan time.
                        val currentTimeMillis = System.currentTimeMillis()
                        val result = reader.decode(binaryBitmap)
                        val text = result.text
                        val barcodeFormat = result.barcodeFormat
                        val codeType: String = detectQrType(text)
                        val codeContent = CodeContent(
                            codeType,
                            text,
                            barcodeFormat.toString(),
                            "scanned",
                            currentTimeMillis
                        )
                        // Saving runs in a new IO scope that is not tied to the fragment, so the
                        // save still runs after the result activity starts.
                        CoroutineScope(Dispatchers.IO).launch { fragment.viewModel.saveQrCode(codeContent) }
                        fragment.startActivity(
                            ScanResultActivity.newIntent(
                                fragment.requireActivity(),
                                text,
                                barcodeFormat.toString(),
                                currentTimeMillis
                            )
                        )
                        return
                    } catch (e: com.google.zxing.NotFoundException) {
                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.requireActivity().getString(R.string.unable_scan_this_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        timber.log.Timber.tag("TAG").e(e)
                        return
                    }
                }
            } catch (e: FileNotFoundException) {
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.unable_scan_this_image),
                    Toast.LENGTH_SHORT
                ).show()
                timber.log.Timber.tag("TAG").e(imageUri.toString())
                return
            }
        } else {
            (fragment.requireActivity() as MainActivity).showInterstitialThenHome()
            return
        }
    }
}
