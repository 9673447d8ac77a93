/*
 * Function callback for the sampling activity, with kind choosing the branch. Kind 0 loads a
 * native ad when given a non-null string. Kind 1 copies a loaded QR record's fields into the
 * activity's editing state and shows a preview. Any other kind takes a picked image Uri.
 */
package app.coderesult;

import android.net.Uri;

import app.function.Function;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import kotlin.Unit;
import app.qrcode.model.CodeContent;
import kotlin.jvm.internal.Intrinsics;

public final class SamplingActivityHandler implements Function {
    public final int kind;
    public final SamplingActivity activity;

    public SamplingActivityHandler(SamplingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        SamplingActivity samplingActivity = this.activity;
        switch (kind) {
            case 0: {
                String it = (String) p;
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.loadNativeAd();
                return unit;
            }
            case 1: {
                CodeContent qrData = (CodeContent) p;
                // A null record leaves the activity state and preview unchanged.
                if (qrData != null) {
                    // SaveQrCodeCoroutine later reads qrData as the source record when it saves.
                    samplingActivity.qrData = qrData;
                    samplingActivity.headerText = qrData.frontColor;
                    samplingActivity.footerText = qrData.backColor;
                    Integer logo = samplingActivity.logoResId = qrData.template;
                    samplingActivity.templateResId = qrData.logo;
                    samplingActivity.imageUri = qrData.image;
                    samplingActivity.showPreview(logo);
                }
                return unit;
            }
            default: {
                Uri selectedUri = (Uri) p;
                Intrinsics.checkNotNullParameter(selectedUri, "uri");
                samplingActivity.imageUri = selectedUri;
                // Choosing an image clears templateResId, keeps logoResId, and redraws the preview
                // with that logo.
                samplingActivity.templateResId = null;
                samplingActivity.showPreview(samplingActivity.logoResId);
                return unit;
            }
        }
    }
}
