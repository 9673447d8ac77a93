/*
 * Reads the elevation-overlay theme attributes from a Context once, at construction, and keeps
 * them as final fields together with the display density. A missing attribute falls back to false
 * for the enabled flag and to 0 for each colour.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.galtevik.qrscanner.barcodescanner.reader.R;

public final class ElevationOverlay {
  public final boolean elevationEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float density;
  public final int accentColor;

  /**
   * Math.round makes this 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  public ElevationOverlay(Context context) {
    this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
