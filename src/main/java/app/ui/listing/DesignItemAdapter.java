/*
 * Adapts a list of drawable resource ids for SamplingActivity in one of two modes fixed at
 * construction. In logo mode each row is a LogoViewHolder: the card is stroked when its id equals
 * activity.templateResId, a logo_1 entry shows an upload card wired to ControlClickListener type
 * 0, and taps go to ActionClickListener type 0. In template mode each row is a TemplateViewHolder:
 * a check mark and overlay show when its id equals activity.logoResId, and taps go to
 * ItemClickListener type 1. A null entry stands for a default image in both modes. The holders
 * reach the activity and list through the adapter reference passed when they are created.
 */
package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemLogoBinding;
import androidx.viewbinding.ViewBindings;
import binding.ListRowBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// itemType 0 lists logos, any other value lists templates
public final class DesignItemAdapter extends RecyclerView.Adapter {
    /**
     * itemType is set once and picks the holder type, layout and binding code for every row.
     */
    public final int itemType;
    public final SamplingActivity activity;
    /**
     * The list holds Integer resource ids, and null is allowed. The adapter never adds to it, so
     * its contents come from whoever holds this public reference.
     */
    public final ArrayList items;

    public DesignItemAdapter(SamplingActivity activity, int itemType) {
        super();
        this.itemType = itemType;
        // Both switch branches run the same code, so itemType does not change construction.
        switch (itemType) {
            case 1:
                this.activity = activity;
                this.items = new ArrayList<>();
                return;
            default:
                this.activity = activity;
                this.items = new ArrayList<>();
                return;
        }
    }

    // item count
    @Override
    public final int getItemCount() {
        // Both modes return the size of the same list.
        switch (this.itemType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // binds the item at position to the holder
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.itemType) {
            case 0:
                {
                    LogoViewHolder logoHolder = (LogoViewHolder) holder;
                    // This is the same adapter, because onCreateViewHolder passes this into every
                    // LogoViewHolder.
                    DesignItemAdapter adapter = logoHolder.adapter;
                    Integer logo = (Integer) adapter.items.get(position);
                    // Intrinsics.areEqual treats two nulls as equal. So if templateResId is null,
                    // the null entry is stroked as selected.
                    boolean selected = Intrinsics.areEqual(adapter.activity.templateResId, logo);
                    LayoutItemLogoBinding binding = logoHolder.binding;
                    if (selected) {
                        ((MaterialCardView) binding.cvItemLogo).setStrokeColor(Color.parseColor("#7A7A7A"));
                        ((MaterialCardView) binding.cvItemLogo).setStrokeWidth(3);
                    } else {
                        ((MaterialCardView) binding.cvItemLogo).setStrokeColor(null);
                    }
                    // The normal card shows unless the entry below is logo_1.
                    ((MaterialCardView) binding.cvItemLogo).setVisibility(View.VISIBLE);
                    ((MaterialCardView) binding.cvItemLogoUpload).setVisibility(View.GONE);
                    // A null entry shows the logo_0 drawable but keeps the normal card.
                    if (logo == null) {
                        ((ImageView) binding.imgLogo).setImageResource(R.drawable.logo_0);
                    } else {
                        // A logo_1 entry hides the normal card and shows the upload card; its
                        // image is still set on imgLogo.
                        if (logo.intValue() == R.drawable.logo_1) {
                            ((MaterialCardView) binding.cvItemLogo).setVisibility(View.GONE);
                            ((MaterialCardView) binding.cvItemLogoUpload).setVisibility(View.VISIBLE);
                        }
                        ((ImageView) binding.imgLogo).setImageResource(logo);
                    }
                    ((MaterialCardView) binding.cvItemLogo).setOnClickListener(new ActionClickListener(adapter, logo, logoHolder, 0));
                    // Both listeners are set on every bind, whichever card is visible, so a reused
                    // row always holds listeners for its current position.
                    ControlClickListener uploadListener = new ControlClickListener(adapter, 0);
                    ((MaterialCardView) binding.cvItemLogoUpload).setOnClickListener(uploadListener);
                    return;
                }
            default:
                {
                    TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
                    DesignItemAdapter adapter = templateHolder.designItemAdapter;
                    Integer template = (Integer) adapter.items.get(position);
                    // Template rows compare against logoResId, not templateResId as logo rows do.
                    boolean selected = Intrinsics.areEqual(adapter.activity.logoResId, template);
                    ListRowBinding binding = templateHolder.binding;
                    if (selected) {
                        ((ImageView) binding.imgDone).setVisibility(View.VISIBLE);
                        ((ImageView) binding.overlayView).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) binding.imgDone).setVisibility(View.GONE);
                        ((ImageView) binding.overlayView).setVisibility(View.GONE);
                    }
                    // A null entry hides the check mark and overlay even when selected. For
                    // example, if logoResId is null, selected is true above, but both views end up
                    // GONE here.
                    if (template == null) {
                        ((ImageView) binding.imgTemplate).setImageResource(R.drawable.ic_none_template);
                        ((ImageView) binding.imgDone).setVisibility(View.GONE);
                        ((ImageView) binding.overlayView).setVisibility(View.GONE);
                    } else {
                        ((ImageView) binding.imgTemplate).setImageResource(template);
                        ((ImageView) binding.imgTemplate).setVisibility(View.VISIBLE);
                    }
                    ((MaterialCardView) binding.cardTemplate).setOnClickListener(new ItemClickListener(1, adapter, template));
                    return;
                }
        }
    }

    // creates the holder for a logo or template item
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (this.itemType) {
            case 0:
                {
                    // The row is inflated without attaching it, because RecyclerView adds the item
                    // view itself.
                    View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_logo, parent, false);
                    // missingId always holds the id being looked up next, so the exception names
                    // the first view not found. If cvItemLogoUpload is absent, for example, the
                    // message names that id.
                    int missingId = R.id.cvItemLogo;
                    MaterialCardView cvItemLogo = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvItemLogo);
                    if (cvItemLogo != null) {
                        missingId = R.id.cvItemLogoUpload;
                        MaterialCardView cvItemLogoUpload = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvItemLogoUpload);
                        if (cvItemLogoUpload != null) {
                            missingId = R.id.imgLogo;
                            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLogo);
                            if (imgLogo != null) {
                                missingId = R.id.imgLogoUpload;
                                // imgLogoUpload must be present for the row to be built, although
                                // only the other three views go into the binding.
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgLogoUpload) != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    LayoutItemLogoBinding binding = new LayoutItemLogoBinding();
                                    binding.root = root;
                                    binding.cvItemLogo = cvItemLogo;
                                    binding.cvItemLogoUpload = cvItemLogoUpload;
                                    binding.imgLogo = imgLogo;
                                    return new LogoViewHolder(this, binding);
                                }
                            }
                        }
                    }
                    // A missing view ends in NullPointerException with the resource name, never in
                    // a half-filled binding.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            default:
                {
                    View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_template, parent, false);
                    // The cast requires the template layout's root to be a MaterialCardView; a
                    // different root type throws ClassCastException here.
                    MaterialCardView root = (MaterialCardView) view;
                    int missingId = R.id.imgDone;
                    ImageView imgDone = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDone);
                    if (imgDone != null) {
                        missingId = R.id.imgTemplate;
                        ImageView imgTemplate = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTemplate);
                        if (imgTemplate != null) {
                            missingId = R.id.overlayView;
                            ImageView overlayView = (ImageView) ViewBindings.findChildViewById(view, R.id.overlayView);
                            if (overlayView != null) {
                                ListRowBinding binding = new ListRowBinding(root, root, imgDone, imgTemplate, overlayView, 7);
                                return new TemplateViewHolder(this, binding);
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
        }
    }
}
