/*
 * Lists logos on the design screen. createBinding inflates the logo layout into a
 * LogoChooserBinding. onViewCreated attaches a DesignItemAdapter, built on the host
 * SamplingActivity with mode 0, and replaces its items with ChoiceData.logos.
 */
package app.ui.chooser

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.qr.ChoiceData
import app.ui.binding.LogoChooserBinding
import app.ui.listing.DesignItemAdapter
import androidx.viewbinding.ViewBindings
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity
import rating.dialog.BaseBindingFragment

class ChooseLogoFragment :
    BaseBindingFragment<LogoChooserBinding>() {
    private lateinit var chooseLogoAdapter: DesignItemAdapter
    override fun createBinding(): LogoChooserBinding {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_choose_logo, null, false)
        // Fails at once with the resource name when the layout has no rcvLogos.
        val rcvLogos = ViewBindings.findChildViewById(inflate, R.id.rcvLogos) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.rcvLogos)
            )
        return LogoChooserBinding(
            inflate as ConstraintLayout,
            rcvLogos
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = (activity as SamplingActivity)
        chooseLogoAdapter = DesignItemAdapter(activity, 0)
        binding.rcvLogos.adapter = chooseLogoAdapter
        // The item list is changed directly rather than through an adapter method, so
        // notifyDataSetChanged is what makes the RecyclerView redraw with the logos.
        chooseLogoAdapter.items.clear()
        chooseLogoAdapter.items.addAll(ChoiceData.logos)
        chooseLogoAdapter.notifyDataSetChanged()
    }

}
