/*
 * Rating dialog that loads its layout, sizes its window, looks up its views and wires them to the
 * two listener classes. The views are exposed as public fields so that RatingBarChangeListener and
 * RatingButtonClickListener can update them. The caller must assign actionListener before the user
 * taps a button.
 */
package rating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.galtevik.qrscanner.barcodescanner.reader.R;

public final class RatingDialog extends Dialog {

  public final RatingBar ratingBar;

  public final TextView contentView;

  /**
   * The only mutable field; it stays null until the caller sets it, and the click handler checks
   * it for null on every use.
   */
  public RatingActionListener actionListener;

  public final TextView titleView;

  public final TextView rateButton;

  public final Context context;

  public final ImageView iconView;

  public RatingDialog(Context context) {
    super(context, R.style.BaseDialog);
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // The content view must be set before the findViewById calls below, which would otherwise
    // return null.
    this.setContentView(R.layout.dialog_rating);
    // Full width, wrapped height, resized for the soft keyboard.
    Window window = this.getWindow();
    Intrinsics.checkNotNull(window);
    WindowManager.LayoutParams lp = window.getAttributes();
    Intrinsics.checkNotNullExpressionValue(lp, "getAttributes(...)");
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window = this.getWindow();
    Intrinsics.checkNotNull(window);
    window.setAttributes(lp);
    window = this.getWindow();
    Intrinsics.checkNotNull(window);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    this.titleView = (TextView) this.findViewById(R.id.tvTitle);
    this.contentView = (TextView) this.findViewById(R.id.tvContent);
    this.ratingBar = (RatingBar) this.findViewById(R.id.rtb);
    this.iconView = (ImageView) this.findViewById(R.id.imgIcon);
    this.rateButton = (TextView) this.findViewById(R.id.btn_rate);

    View notNowView = (TextView) this.findViewById(R.id.tv_notnow);

    // The rating is preset to five stars before the change listener is attached, so this value
    // does not trigger it; the texts and icon shown at first come from the layout itself.
    this.ratingBar.setRating(5.0F);
    // Action code 0 selects the rate branch in RatingButtonClickListener, and 1 below selects the
    // dismiss branch.
    this.rateButton.setOnClickListener(new RatingButtonClickListener(this, 0));
    notNowView.setOnClickListener(new RatingButtonClickListener(this, 1));
    this.ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
  }

}
