/*
 * Lists templates on the design screen. createBinding inflates the template layout into a
 * TemplateChooserBinding around its RecyclerView. onViewCreated attaches a DesignItemAdapter on
 * the host SamplingActivity and loads it with ChoiceData.templates.
 */
package app.ui.chooser

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.qr.ChoiceData
import app.ui.binding.TemplateChooserBinding
import app.ui.listing.DesignItemAdapter
import androidx.viewbinding.ViewBindings
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity
import rating.dialog.BaseBindingFragment

class ChooseTemplateFragment :
    BaseBindingFragment<TemplateChooserBinding>() {
    private lateinit var chooseTemplateAdapter: DesignItemAdapter
    override fun createBinding(): TemplateChooserBinding {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_choose_template, null, false)
        // A layout lacking rcvTemplate throws with the resource name instead of yielding null.
        val rcvTemplate = ViewBindings.findChildViewById(inflate, R.id.rcvTemplate) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.rcvTemplate)
            )
        return TemplateChooserBinding(
            inflate as ConstraintLayout,
            rcvTemplate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = (activity as SamplingActivity)
        // Same adapter class as the logo chooser, but constructed with 1 instead of 0.
        chooseTemplateAdapter = DesignItemAdapter(activity, 1)
        binding.rcvTemplate.adapter = chooseTemplateAdapter
        // Clears the items, adds the templates, then notifies, because the list is edited in place
        // and the RecyclerView would not otherwise see the change.
        chooseTemplateAdapter.items.clear()
        chooseTemplateAdapter.items.addAll(ChoiceData.templates)
        chooseTemplateAdapter.notifyDataSetChanged()
    }

}
