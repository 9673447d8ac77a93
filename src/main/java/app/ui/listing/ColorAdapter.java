package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.binding.LayoutItemColorBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Color swatch list for SamplingActivity. selectedColor and currentFolder start empty until
 * updateColors sets them.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
    public final SamplingActivity activity;
    public final ArrayList colors;
    public String currentFolder;
    public String selectedColor;

    public ColorAdapter(SamplingActivity activity) {
        this.activity = activity;
        this.colors = new ArrayList();
        this.selectedColor = "";
        this.currentFolder = "";
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorAdapter colorAdapter = colorViewHolder.adapter;
        // Reads through the holder's adapter, which is this adapter.
        String color = (String) colorAdapter.colors.get(position);
        boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(colorAdapter.selectedColor, color);
        LayoutItemColorBinding binding = colorViewHolder.binding;
        // The check mark shows only for the selected color, and never for a string where StringsKt.isBlank
        // holds.
        if (isSelected && !StringsKt.isBlank(color)) {
            binding.icSelected.setVisibility(View.VISIBLE);
        } else {
            binding.icSelected.setVisibility(View.GONE);
        }
        // Each bind puts back a copy of the swatch background of its own, recolored below (a
        // recycled holder may show the no-color image). Drawable types other than the three
        // checked keep whatever color they had.
        binding.rlFillColor.setBackground(androidx.core.content.ContextCompat.getDrawable(colorAdapter.activity, R.drawable.bg_color_item).mutate());
        Drawable drawable = binding.rlFillColor.getBackground();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "getBackground(...)");
        View view = binding.rlFillColor;
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
        // entry where StringsKt.isBlank is false must be a valid color.
        if (StringsKt.isBlank(color)) {
            view.setBackground(androidx.core.content.ContextCompat.getDrawable(colorAdapter.activity, R.drawable.ic_selected_no_color));
        } else if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(color));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(color));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(Color.parseColor(color));
        }
        // Each bind installs a fresh listener carrying this position's color string.
        view.setOnClickListener(new ItemClickListener(0, colorAdapter, color));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        int resId = R.layout.layout_item_color;
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(this.activity).inflate(resId, parent, false);
        // missingId tracks which required child lookup failed, so the exception names that id.
        int missingId = R.id.icSelected;
        ImageView icSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.icSelected);
        if (icSelected != null) {

            missingId = R.id.rlFillColor;
            RelativeLayout rlFillColor = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFillColor);
            if (rlFillColor != null) {
                return new ColorViewHolder(this, new LayoutItemColorBinding((RelativeLayout) view, icSelected, rlFillColor));

            }
        }

        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Copies the list's contents into the adapter's own list, so later edits to the argument don't
     * show until the next call. An empty list leaves zero items.
     */
    public final void updateColors(ArrayList list, String selectedColor, String currentFm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedColor, "selectedColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFm, "currentFm");
        ArrayList items = this.colors;
        items.clear();
        items.addAll(list);
        this.notifyDataSetChanged();
        // Selection and folder are set after notifyDataSetChanged(), so they apply to binds that run after this call.
        this.selectedColor = selectedColor;
        this.currentFolder = currentFm;
    }
}
