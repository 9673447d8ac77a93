/*
 * Whenever the system UI visibility changes, hands the stored decor view to the owning activity's
 * fullScreen method.
 */
package rating.dialog;

import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

  public final BaseActivity owner;
  public final View decorView;

  public SystemUiListener(BaseActivity owner, View decorView) {
    this.owner = owner;
    this.decorView = decorView;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    this.owner.fullScreen(this.decorView);
  }
}
