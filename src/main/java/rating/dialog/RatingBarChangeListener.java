/*
 * Updates the rating dialog's icon, title and body text whenever its rating bar changes. The
 * rating is taken from the dialog's bar, not from the callback argument, and is turned into its
 * string form, so only whole-star values from 1.0 to 5.0 match a case. One and two stars ask for
 * feedback with an "oh no" title, three thanks the user while still asking for feedback, and four
 * or five show a "we like you too" title with thanks. The button label is the same in every
 * branch.
 */
package rating.dialog;

import android.widget.RatingBar;

import com.galtevik.qrscanner.barcodescanner.reader.R;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final RatingDialog dialog;

  public RatingBarChangeListener(RatingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    RatingDialog dialog = this.dialog;

    // Float.toString gives "4.0" for four stars; a half-star value such as 3.5 becomes "3.5",
    // matches no case and falls to the default.
    String ratingText = String.valueOf(dialog.ratingBar.getRating());
    switch (ratingText) {
      case "1.0":
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_1);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.Oh_no));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.Please_give_us_some_feedback));
        break;
      case "2.0":
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_2);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.Oh_no));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.Please_give_us_some_feedback));
        break;
      case "3.0":
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_3);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.rate_thanks));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.Please_give_us_some_feedback));
        break;
      case "4.0":
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_4);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.We_like_you_too));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.rate_thanks));
        break;
      case "5.0":
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_5);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.We_like_you_too));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.rate_thanks));
        break;
      // Reached for 0.0 and for any half-star rating; it restores the neutral icon and the opening
      // question, for example when the user clears all the stars.
      default:
        dialog.rateButton.setText(dialog.context.getResources().getString(R.string.Rate));
        dialog.iconView.setImageResource(R.drawable.ic_rating_0);
        dialog.titleView.setText(dialog.context.getResources().getString(R.string.Do_you_like_the_app));
        dialog.contentView.setText(dialog.context.getResources().getString(R.string.Let_us_know_experience));
        break;
    }
  }
}
