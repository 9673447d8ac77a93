/*
 * Handles clicks on the rating dialog's two buttons and turns them into RatingActionListener
 * calls. The action code chosen at construction selects the branch. The dialog's actionListener
 * must be set before any click, or checkNotNull throws.
 */
package rating.dialog;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.galtevik.qrscanner.barcodescanner.reader.R;

public final class RatingButtonClickListener implements View.OnClickListener {

  public final int action;

  public final RatingDialog dialog;

  public RatingButtonClickListener(RatingDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  // Action 0 is the rate button; any other action is the "not now" button.
  @Override
  public final void onClick(View view) {
    int position = this.action;
    switch (position) {
      case 0: {
        RatingDialog dialog = this.dialog;
        // With no stars chosen, the user only sees a toast asking for feedback, and no listener is
        // told.
        if (dialog.ratingBar.getRating() == 0.0F) {
          Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show();
        } else if (dialog.ratingBar.getRating() <= 4.0D) {
          dialog.iconView.setVisibility(View.GONE);
          RatingActionListener listener = dialog.actionListener;
          Intrinsics.checkNotNull(listener);
          listener.onLowRating();
        } else {
          dialog.iconView.setVisibility(View.VISIBLE);
          RatingActionListener listener = dialog.actionListener;
          Intrinsics.checkNotNull(listener);
          listener.onHighRating();
        }
        break;
      }

      default: {
        // Any action code other than zero is treated as a dismissal.
        RatingActionListener listener = this.dialog.actionListener;
        Intrinsics.checkNotNull(listener);
        listener.onDismiss();
        break;
      }
    }
  }
}
