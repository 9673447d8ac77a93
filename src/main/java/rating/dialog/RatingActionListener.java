/*
 * Callbacks that the rating dialog's buttons fire, one per user choice.
 */
package rating.dialog;

public interface RatingActionListener {

  void onDismiss();

  void onHighRating();

  void onLowRating();
}
