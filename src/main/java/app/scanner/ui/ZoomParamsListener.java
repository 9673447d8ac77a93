/*
 * Sets the camera zoom to zoomPercent percent of the device's maximum zoom step, leaving the other
 * parameters as passed in.
 */
package app.scanner.ui;

import android.hardware.Camera;
import android.util.Log;

public final class ZoomParamsListener implements com.journeyapps.barcodescanner.camera.CameraParametersCallback {
    public final int zoomPercent;

    public ZoomParamsListener(int zoomPercent) {
        this.zoomPercent = zoomPercent;
    }

    @Override
    public final Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(parameters);
        int maxZoom = parameters.getMaxZoom();
        Log.d("zoomlog", "maxZoom: " + maxZoom);
        // Truncates toward zero: maxZoom 30 at 55 percent gives 16.5, set as 16.
        int zoomValue = (int) ((((double) maxZoom) * ((double) this.zoomPercent)) / ((double) 100));
        Log.d("zoomlog", "zoomValue: " + zoomValue);
        parameters.setZoom(zoomValue);
        return parameters;
    }
}
