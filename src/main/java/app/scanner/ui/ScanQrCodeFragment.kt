/*
 * Drives the camera scan screen. It builds its view binding by hand, keeps the scanner's camera,
 * torch and batch-scan state in sync with stored preferences, and wires each toolbar button to a
 * listener object that receives this fragment. onViewCreated clears the shared result list and
 * attaches the listeners. Each onResume rereads preferences, resumes the camera, and then redraws
 * the result panel and button states from the fields that were just refreshed. Images chosen in
 * the system photo picker are decoded by ImagePickerCallback. onActivityResult runs the same
 * decode steps for request code 111. Both paths save a found code through viewModel and open
 * ScanResultActivity.
 */
package app.scanner.ui

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.coderesult.ReflectionLookup
import app.qr.ChoiceData
import app.qr.QrUtilsKt.detectQrType
import app.qr.QrUtilsKt.hasCameraPermission
import app.ui.binding.ScannerBinding
import com.airbnb.lottie.LottieAnimationView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.nlbn.ads.util.AppOpenManager
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel
import com.google.zxing.client.android.BeepManager
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.camera.CameraSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.qrcode.model.CodeContent
import app.prefs.PreferenceHelper
import qr.history.QrCodeInfoItem
import java.io.File
import kotlinx.coroutines.launch
import listeners.SafeClickListener
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import java.io.FileNotFoundException

/**
 * The binding is produced by createBinding below instead of a generated inflate call. The public
 * fields are read and written by the helper listener classes that are given this fragment.
 */
class ScanQrCodeFragment : HiltBaseFragment<ScannerBinding>() {

    /**
     * Scoped to this fragment. ImagePickerCallback reaches it through this property to save
     * decoded codes.
     */
    val viewModel: QrInfoViewModel by viewModels()

    var lastScanTime = 0L
    /**
     * Refreshed from preferences on every resume.
     */
    var keepDuplicates = false
    /**
     * Must be assigned before onResume runs, because onResume reads it right away; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceHelper: PreferenceHelper

    @JvmField var cameraMode = 0
    @JvmField var qrCodeAnimation: LottieAnimationView? = null
    @JvmField var feedbackManager: BeepManager? = null
    /**
     * updateResultView shows the multi-result panel only while this is true. onResume forces it to
     * false when batch scanning is turned off in preferences.
     */
    @JvmField var isMultiScan = false
    @JvmField var isCameraModeOn = false
    @JvmField var isFlashOn = false
    var isScannerResumed = false
    var autoOpenWebsite = false

    /**
     * Created with this fragment as soon as the fragment object is built, so it can refer back to
     * the fragment's fields.
     */
    @JvmField val barcodeCallback = ScanBarcodeCallback(this)

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The permission result goes to ScannerSetupCallback
     * with index 1.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScannerSetupCallback(this, 1)
    )

    /**
     * Inflates the layout with no parent and checks each required child id in turn. missingId
     * always holds the id currently being looked up, so the exception names the first view that is
     * absent.
     */
    override fun createBinding(): ScannerBinding {
        val root = layoutInflater.inflate(R.layout.fragment_scan_qr_code, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.barcode_scanner
        // A missing view leaves the block through return@run and falls through to the throw. Only
        // when every lookup succeeds does the block return the binding from createBinding.
        run {
            val barcodeScanner = (ViewBindings.findChildViewById<View>(root, R.id.barcode_scanner) as DecoratedBarcodeView?) ?: return@run
            missingId = R.id.btnChangeCamera
            val btnChangeCamera = (ViewBindings.findChildViewById<View>(root, R.id.btnChangeCamera) as RelativeLayout?) ?: return@run
            missingId = R.id.btnFlash
            val btnFlash = (ViewBindings.findChildViewById<View>(root, R.id.btnFlash) as RelativeLayout?) ?: return@run
            missingId = R.id.btnMultiScan
            val btnMultiScan = (ViewBindings.findChildViewById<View>(root, R.id.btnMultiScan) as RelativeLayout?) ?: return@run
            missingId = R.id.btnOpenImage
            val btnOpenImage = (ViewBindings.findChildViewById<View>(root, R.id.btnOpenImage) as RelativeLayout?) ?: return@run
            missingId = R.id.imgBack
            val imgBack = (ViewBindings.findChildViewById<View>(root, R.id.imgBack) as ImageView?) ?: return@run
            missingId = R.id.imgFlash
            val imgFlash = (ViewBindings.findChildViewById<View>(root, R.id.imgFlash) as ImageView?) ?: return@run
            missingId = R.id.ivArrow
            (ViewBindings.findChildViewById<View>(root, R.id.ivArrow) as ImageView?) ?: return@run
            missingId = R.id.layoutHeader
            (ViewBindings.findChildViewById<View>(root, R.id.layoutHeader) as RelativeLayout?) ?: return@run
            missingId = R.id.layoutToolBar
            (ViewBindings.findChildViewById<View>(root, R.id.layoutToolBar) as LinearLayout?) ?: return@run
            missingId = R.id.llResult
            (ViewBindings.findChildViewById<View>(root, R.id.llResult) as LinearLayout?) ?: return@run
            missingId = R.id.lnSeekbar
            (ViewBindings.findChildViewById<View>(root, R.id.lnSeekbar) as ConstraintLayout?) ?: return@run
            missingId = R.id.minus_zoom
            val minusZoom = (ViewBindings.findChildViewById<View>(root, R.id.minus_zoom) as ImageView?) ?: return@run
            missingId = R.id.plus_zoom
            val plusZoom = (ViewBindings.findChildViewById<View>(root, R.id.plus_zoom) as ImageView?) ?: return@run
            missingId = R.id.qrCodeAnimation
            val qrCodeAnimation = (ViewBindings.findChildViewById<View>(root, R.id.qrCodeAnimation) as LottieAnimationView?) ?: return@run
            missingId = R.id.rlMultiResult
            val rlMultiResult = (ViewBindings.findChildViewById<View>(root, R.id.rlMultiResult) as RelativeLayout?) ?: return@run
            missingId = R.id.rlSize
            (ViewBindings.findChildViewById<View>(root, R.id.rlSize) as RelativeLayout?) ?: return@run
            missingId = R.id.seekBarCamera
            val seekBarCamera = (ViewBindings.findChildViewById<View>(root, R.id.seekBarCamera) as SeekBar?) ?: return@run
            missingId = R.id.strokeHeader
            val strokeHeader = ViewBindings.findChildViewById<View>(root, R.id.strokeHeader) ?: return@run
            missingId = R.id.textGuide
            (ViewBindings.findChildViewById<View>(root, R.id.textGuide) as RelativeLayout?) ?: return@run
            missingId = R.id.textureView
            (ViewBindings.findChildViewById<View>(root, R.id.textureView) as TextureView?) ?: return@run
            missingId = R.id.tv1
            (ViewBindings.findChildViewById<View>(root, R.id.tv1) as TextView?) ?: return@run
            missingId = R.id.tvCodeFormat
            val tvCodeFormat = (ViewBindings.findChildViewById<View>(root, R.id.tvCodeFormat) as TextView?) ?: return@run
            missingId = R.id.tvContent
            val tvContent = (ViewBindings.findChildViewById<View>(root, R.id.tvContent) as TextView?) ?: return@run
            missingId = R.id.tvSize
            val tvSize = (ViewBindings.findChildViewById<View>(root, R.id.tvSize) as TextView?) ?: return@run
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return ScannerBinding(
                root as ConstraintLayout,
                barcodeScanner,
                btnChangeCamera,
                btnFlash,
                btnMultiScan,
                btnOpenImage,
                imgBack,
                imgFlash,
                minusZoom,
                plusZoom,
                qrCodeAnimation,
                rlMultiResult,
                seekBarCamera,
                strokeHeader,
                tvCodeFormat,
                tvContent,
                tvSize
            )
        }
        // getResourceName gives the full package:type/entry name, which makes the error message
        // readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Shows the newest entry of the shared result list and the total count. With three stored
     * results, tvSize shows 3 and the text fields show the third item. The panel is hidden when
     * the list is empty or multi scan is off.
     */
    fun updateResultView() {
        with(binding) {
            val results = ChoiceData.scanResults
            if (!results.isEmpty() && isMultiScan) {
                rlMultiResult.visibility = View.VISIBLE
                // List entries are cast to QrCodeInfoItem, so any other element type throws here.
                tvCodeFormat.text = (results.last() as QrCodeInfoItem).codeFormat
                tvContent.text = (results.last() as QrCodeInfoItem).qrCodeContent
                tvSize.text =
                    results.size.toString()
            } else {
                rlMultiResult.visibility = View.GONE
            }
        }
    }
    
    /**
     * Redraws the three toggle buttons from their flags, using round_shape as the "on" background.
     */
    fun updateButtonStates() {
        if (isCameraModeOn) {
            val drawable = requireActivity().getDrawable(R.drawable.round_shape)
            binding.btnChangeCamera.background = drawable
        } else {
            binding.btnChangeCamera.background = null
        }
        // The torch is set on or off on every call, so calling this after the camera resumes also
        // reapplies the torch state.
        if (isFlashOn) {
            val drawable = requireActivity().getDrawable(R.drawable.round_shape)
            binding.btnFlash.background = drawable
            binding.imgFlash.setImageResource(R.drawable.iv_flash_open)
            binding.barcodeScanner.setTorchOn()
        } else {
            binding.btnFlash.background = null
            binding.imgFlash.setImageResource(R.drawable.iv_flash)
            binding.barcodeScanner.setTorchOff()
        }

        if (isMultiScan) {
            val drawable = requireActivity().getDrawable(R.drawable.round_shape)
            binding.btnMultiScan.background = drawable
        } else {
            binding.btnMultiScan.background = null
        }
    }
    
    /**
     * Calls disableAppResumeWithActivity with the host activity's class before leaving for the
     * picker; onResume makes the same call.
     */
    fun launchImagePicker() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().javaClass)
        val registry = requireActivity().activityResultRegistry
        val pickCallback = ImagePickerCallback(this, 0)
        val activityResultContract = ActivityResultContracts.PickVisualMedia()
        val reflection = ReflectionLookup(1)
        // Registered on the activity's registry under the fixed key "pickMedia" instead of through
        // registerForActivityResult, so it can be done after creation. Registering again with the
        // same key replaces the earlier callback. A chosen image goes to ImagePickerCallback
        // action 0, and a null result (no image chosen) goes to ReflectionLookup.
        val launcher = registry.register("pickMedia", activityResultContract) { uri -> if (uri != null) pickCallback(uri) else reflection.invoke() }
        // ImageOnly limits the picker to images.
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        launcher.launch(request)
    }

    /**
     * Handles only request code 111, with the same decode steps as ImagePickerCallback. A result
     * with no data Uri shows the please_select_an_image toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 111) {
            val imageUri: Uri? = intent?.data
            if (imageUri != null) {
                try {
                    val bitmap = requireActivity().contentResolver.openInputStream(
                            imageUri
                        ).use { BitmapFactory.decodeStream(it) }
                    if (bitmap == null) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().getString(R.string.unable_scan_this_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        timber.log.Timber.tag("TAG").d(imageUri.toString())
                        return
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    // Holds one int per pixel, so width × height entries.
                    val pixels = IntArray(width * height)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    // The pixel copy is done, so the bitmap can be freed before decoding.
                    bitmap.recycle()
                    val binaryBitmap = com.google.zxing.BinaryBitmap(
                        com.google.zxing.common.HybridBinarizer(
                            com.google.zxing.RGBLuminanceSource(
                                width,
                                height,
                                pixels
                            )
                        )
                    )
                    val reader = com.google.zxing.MultiFormatReader()
                    try {
                        // Shared by the stored record and the result screen so both carry the same
                        // time.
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
                        // Runs in a scope not tied to this fragment, so the save continues after
                        // the result activity starts.
                        CoroutineScope(Dispatchers.IO).launch { viewModel.saveQrCode(codeContent) }
                        startActivity(
                            ScanResultActivity.newIntent(
                                requireActivity(),
                                text,
                                barcodeFormat.toString(),
                                currentTimeMillis
                            )
                        )
                    } catch (e: com.google.zxing.NotFoundException) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().getString(R.string.unable_scan_this_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        timber.log.Timber.tag("TAG").e(e)
                    }
                } catch (e: FileNotFoundException) {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(R.string.unable_scan_this_image),
                        Toast.LENGTH_SHORT
                    ).show()
                    timber.log.Timber.tag("TAG").e(imageUri.toString())
                }

            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().getString(R.string.please_select_an_image),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Paired with resume in onResume, so the camera only runs while the fragment is in the
        // foreground.
        binding.barcodeScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).exitDialogEnabled = false
        // Camera settings are rebuilt only when the stored mode differs from the cached one.
        // cameraMode starts at 0, so a stored 0 leaves the settings untouched on first resume.
        // Mode 1 sets requestedCameraId = 1, and any other value sets requestedCameraId = 0.
        if (cameraMode != preferenceHelper.getInt(0, "pref_camera_mode")) {
            cameraMode = preferenceHelper.getInt(0, "pref_camera_mode")
            isCameraModeOn = cameraMode == 1
            if (isCameraModeOn) {
                binding.barcodeScanner.setCameraSettings(CameraSettings().apply { requestedCameraId = 1 })
            } else {
                binding.barcodeScanner.setCameraSettings(CameraSettings().apply { requestedCameraId = 0 })
            }
        }
        // Resumed after any new CameraSettings are applied, so the camera opens with the requested
        // id.
        binding.barcodeScanner.resume()
        isScannerResumed = true
        // Rereading these on every resume lets setting changes made on another screen take effect
        // when the user returns.
        autoOpenWebsite = preferenceHelper.getBoolean("pref_auto_open_website", false)
        keepDuplicates = preferenceHelper.getBoolean("pref_is_keep_duplication", false)
        // Batch scanning defaults to enabled. When it is disabled, isMultiScan is cleared here,
        // before the two update calls below, so neither one draws the multi-scan state.
        if (preferenceHelper.getBoolean("pref_is_enable_batch_scan", true)) {
            binding.btnMultiScan.visibility = View.VISIBLE
        } else {
            isMultiScan = false
            binding.btnMultiScan.visibility = View.GONE
            binding.btnMultiScan.background = null
        }
        // Called last so both updates see the flags and preferences refreshed above.
        updateResultView()
        updateButtonStates()
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().javaClass)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // scanResults is shared static state, so it is cleared here so a new view starts with no
        // results from an earlier session.
        ChoiceData.scanResults.clear()
        // When hasCameraPermission returns true, the camera permission request is launched and its
        // result goes to ScannerSetupCallback. Otherwise the buttons are drawn and the temporary
        // folder is emptied.
        if (hasCameraPermission(requireActivity())) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            updateButtonStates()
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            ChoiceData.folderName = "TemporaryFile"
            // Resolves to <external storage>/Download/<app_name string>/TemporaryFile.
            val file = File(
                externalStorageDirectory.absolutePath + "/Download/" + getString(
                    com.karumi.dexter.R.string.app_name
                ) + "/" + ChoiceData.folderName
            )
            // Clears files left in the temporary download folder
            if (file.list() != null) {
                val names: Array<String> = file.list()
                for (name: String in names) {
                    // File.delete removes plain files and empty folders; a folder that still has
                    // contents is left in place.
                    File(file, name).delete()
                }
            }
        }

        // Runs after the clear, so the multi-result panel starts hidden.
        updateResultView()

        with(binding) {
            // Each button gets a ScanActionClickListener with its own index, from 0 to 6 across
            // this block.
            btnChangeCamera.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 0))
            btnFlash.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 1))
            btnMultiScan.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 2))
            btnOpenImage.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 3))
            rlMultiResult.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 4))
            // The back image reuses ImagePickerCallback with action 1, wrapped in
            // SafeClickListener.
            imgBack.setOnClickListener(
                SafeClickListener(
                    ImagePickerCallback(
                        this@ScanQrCodeFragment,
                        1
                    )
                )
            )
            // Zoom changes from the seek bar go to ZoomSeekBarListener, which is given this
            // fragment. The plus and minus zoom buttons use listener indices 5 and 6.
            seekBarCamera.setOnSeekBarChangeListener(ZoomSeekBarListener(this@ScanQrCodeFragment))
            plusZoom.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 5))
            minusZoom.setOnClickListener(ScanActionClickListener(this@ScanQrCodeFragment, 6))
        }
    }
}
