/*
 * Shows a color list on the design screen hosted by SamplingActivity. createBinding inflates the
 * layout and wraps its root and RecyclerView in a ColorChooserBinding. onViewCreated then fills a
 * ColorAdapter with ChoiceData.colors, pairing them with the host's footer or header text
 * depending on the target named in the arguments.
 */
package app.ui.chooser

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.qr.ChoiceData
import app.ui.binding.ColorChooserBinding
import app.ui.listing.ColorAdapter
import androidx.viewbinding.ViewBindings
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity
import rating.dialog.BaseBindingFragment

class ChooseColorFragment :
   BaseBindingFragment<ColorChooserBinding>() {
   private lateinit var chooseColorAdapter: ColorAdapter
   private var currentFragment = ""
   override fun createBinding(): ColorChooserBinding {
       val inflate =
           layoutInflater.inflate(R.layout.fragment_choose_color, null, false)
       // A layout without rcvColors fails at once with an exception naming the resource, instead
       // of passing on a null view.
       val rcvColors = ViewBindings.findChildViewById(inflate, R.id.rcvColors) as RecyclerView?
           ?: throw NullPointerException(
               "Missing required view with ID: " + inflate.resources.getResourceName(R.id.rcvColors)
           )
       return ColorChooserBinding(
           inflate as ConstraintLayout,
           rcvColors
       )

   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
       // The cast throws ClassCastException if any other activity hosts this fragment.
       val samplingActivity = (activity as SamplingActivity)
       chooseColorAdapter = ColorAdapter(samplingActivity)
       // Missing arguments and a missing key both fall back to "bgColor".
       currentFragment = arguments?.getString("currentFragment") ?: "bgColor"
       binding.rcvColors.adapter = chooseColorAdapter
       // Only "bgColor" is paired with footerText; any other string passed in gets headerText.
       when (currentFragment) {
           "bgColor" -> {
               chooseColorAdapter.updateColors(ChoiceData.colors, samplingActivity.footerText, currentFragment)
           }
           else -> {
               chooseColorAdapter.updateColors(ChoiceData.colors, samplingActivity.headerText, currentFragment)
           }
       }
    }

}
