package app.ui.listing;

import I0.U_2;
import I0.s0_2;

import R3.v0_2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ValueBuilder;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import i7.m_2;

import java.util.ArrayList;

/**
 * Color swatch list for SamplingActivity. selectedColor and currentFolder start empty until
 * updateColors sets them.
 */
public final class ColorAdapter extends U_2 {
    public final SamplingActivity activity;
    public final ArrayList colors;
    public String currentFolder;
    public String selectedColor;

    public ColorAdapter(SamplingActivity samplingActivity) {
        this.activity = samplingActivity;
        this.colors = new ArrayList();
        this.selectedColor = "";
        this.currentFolder = "";
    }

    @Override
    public final int a() {
        return this.colors.size();
    }

    @Override
    public final void g(s0_2 viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorAdapter colorAdapter = colorViewHolder.adapter;
        // Reads through the holder's adapter, which is this adapter.
        String s = (String) colorAdapter.colors.get(position);
        boolean areEqual = a7.i.a(colorAdapter.selectedColor, s);
        ValueBuilder valueBuilder = colorViewHolder.binding;
        // The check mark shows only for the selected color, and never for a string where m_2.x
        // holds.
        if (areEqual && !m_2.x(s)) {
            ((ImageView) valueBuilder.priority).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) valueBuilder.priority).setVisibility(View.GONE);
        }
        // The existing background is recolored in place. Drawable types other than the three
        // checked keep whatever color they had.
        Drawable drawable = ((RelativeLayout) valueBuilder.payload).getBackground();
        a7.i.e(drawable, "getBackground(...)");
        View view = (RelativeLayout) valueBuilder.payload;
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
        // entry where m_2.x is false must be a valid color.
        if (m_2.x(s)) {
            view.setBackground(com.bumptech.glide.e_2.h(colorAdapter.activity, R.drawable.ic_selected_no_color));
        } else if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(s));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(s));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(Color.parseColor(s));
        }
        // Each bind installs a fresh listener carrying this position's color string.
        view.setOnClickListener(new ItemClickListener(0, colorAdapter, s));
    }

    @Override
    public final s0_2 h(int viewType, RecyclerView recyclerView) {
        a7.i.f(recyclerView, "parent");
        int resId = R.layout.layout_item_color;
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(this.activity).inflate(resId, recyclerView, false);
        // nResId tracks which required child lookup failed, so the exception names that id.
        int nResId = R.id.icSelected;
        ImageView icSelected = (ImageView) v0_2.f(view, R.id.icSelected);
        if (icSelected != null) {

            nResId = R.id.rlFillColor;
            RelativeLayout rlFillColor = (RelativeLayout) v0_2.f(view, R.id.rlFillColor);
            if (rlFillColor != null) {
                return new ColorViewHolder(this, new ValueBuilder((RelativeLayout) view, icSelected, rlFillColor));

            }
        }

        String name = view.getResources().getResourceName(nResId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Copies the list's contents into the adapter's own list, so later edits to the argument don't
     * show until the next call. An empty list leaves zero items.
     */
    public final void updateColors(ArrayList list, String selectedColor, String currentFm) {
        a7.i.f(list, "list");
        a7.i.f(selectedColor, "selectedColor");
        a7.i.f(currentFm, "currentFm");
        ArrayList items = this.colors;
        items.clear();
        items.addAll(list);
        this.d();
        // Selection and folder are set after d(), so they apply to binds that run after this call.
        this.selectedColor = selectedColor;
        this.currentFolder = currentFm;
    }
}
