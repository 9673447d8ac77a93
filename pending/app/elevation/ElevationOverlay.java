package app.elevation;

import android.content.Context;

import app.util.CommonUtils;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import theme.ThemeColors;

/**
 * Theme-derived values for elevation overlays, read once when constructed.
 */
public final class ElevationOverlay {
  public final boolean elevationEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float density;
  public final int accentColor;

  /**
   * Rounds to 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  /**
   * Any unresolved attribute falls back to false or to color 0.
   */
  public ElevationOverlay(Context context) {
    this.elevationEnabled = CommonUtils.getAttrBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
    // Display density, used to scale dp values to pixels.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
