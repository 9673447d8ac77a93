/*
 * Reacts to values pushed to the code generation result screen. In mode 0, a non-null code
 * description fills the screen with the formatted text, a type title, the rendered code image, and
 * the optional logo and overlay images, each hidden when absent; a null value leaves the screen
 * untouched. codeFormat must name a ZXing BarcodeFormat constant, or valueOf throws before the
 * code image is set. Any other mode asks the activity to load a native ad. Each call returns Unit,
 * so the class can serve as a Function1 callback.
 */
package app.coderesult;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.ui.binding.ActivityCodeGenerationResultBinding;
import app.qrcode.model.CodeContent;
import app.qr.QrUtilsKt;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ResultObserver implements kotlin.jvm.functions.Function1 {

    /**
     * 0 selects the content rendering path; every other value, negative ones included, selects the
     * ad path.
     */
    public final int mode;
    public final CodeGenerationResultActivity activity;
    public ResultObserver(CodeGenerationResultActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if the value is anything other than a
                // CodeContent or null.
                CodeContent content = (CodeContent) it;
                CodeGenerationResultActivity resultActivity = activity;
                if (content != null) {
                    ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).llQrCodeContent.setVisibility(View.VISIBLE);
                    // The same formatted text goes to the activity through setResultText and into
                    // tvResult below.
                    String formattedText = QrUtilsKt.formatContent(content.qrCodeContent, content.resultType);
                    resultActivity.setResultText(formattedText);
                    // Title shown above the generated code, picked by content type
                    String string;
                    // A String switch compares with equals, so the match is case-sensitive, and a
                    // null resultType throws a NullPointerException. An unrecognised type, such as
                    // "web" in lower case, falls to the default Text title, the same as "TEXT".
                    switch (content.resultType) {
                        case "BARCODE":
                            // getString resolves each title through the activity's resources, so
                            // it follows the current locale.
                            string = resultActivity.getString(R.string.Product);
                            break;
                        case "CONTACT":
                            string = resultActivity.getString(R.string.Contact);
                            break;
                        case "WEB":
                            string = resultActivity.getString(R.string.Link_web);
                            break;
                        case "TEXT":
                            string = resultActivity.getString(R.string.Text);
                            break;
                        case "WIFI":
                            string = resultActivity.getString(R.string.Wifi);
                            break;
                        case "EMAIL":
                            string = resultActivity.getString(R.string.Email);
                            break;
                        case "SMS":
                            string = resultActivity.getString(R.string.SMS);
                            break;
                        case "EVENT":
                            string = resultActivity.getString(R.string.Calendar);
                            break;
                        case "LOCATION":
                            string = resultActivity.getString(R.string.Map);
                            break;
                        case "FACEBOOK":
                            string = resultActivity.getString(R.string.Facebook);
                            break;
                        case "YOUTUBE":
                            string = resultActivity.getString(R.string.Youtube);
                            break;
                        case "SPOTIFY":
                            string = resultActivity.getString(R.string.Spotify);
                            break;
                        case "INSTAGRAM":
                            string = resultActivity.getString(R.string.Instagram);
                            break;
                        case "X":
                            string = resultActivity.getString(R.string.X);
                            break;
                        case "WHATSAPP":
                            string = resultActivity.getString(R.string.Whatsapp);
                            break;
                        case "TELEGRAM":
                            string = resultActivity.getString(R.string.Telegram);
                            break;
                        case "TIKTOK":
                            string = resultActivity.getString(R.string.Tiktok);
                            break;
                        case "VIBER":
                            string = resultActivity.getString(R.string.Viber);
                            break;
                        case "APPLICATION":
                            string = resultActivity.getString(R.string.Application);
                            break;
                        default:
                            string = resultActivity.getString(R.string.Text);
                            break;
                    }
                    ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).tvResultType.setText(string);
                    // Logs at error level on every rendered value, under the ContentValues tag.
                    Log.e("ContentValues", "setObserve: ");
                    ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).tvResult.setText(formattedText);
                    // The bitmap is drawn from the raw value, not the formatted text shown in
                    // tvResult.
                    Bitmap bitmap = QrUtilsKt.generateBarcodeBitmap(content.qrCodeContent, com.google.zxing.BarcodeFormat.valueOf(content.codeFormat), content.frontColor, content.backColor);
                    ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgQrCode.setImageBitmap(bitmap);
                    Uri uri = content.image;
                    // A logo URI takes priority over logoResId. With neither, imgLogo is hidden
                    // so a logo from an earlier emission does not stay on screen.
                    if (uri == null) {
                        // Treated as a drawable resource id and resolved against the activity
                        // through ContextCompat.
                        Integer logo = content.logo;
                        if (logo != null) {
                            ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setVisibility(View.VISIBLE);
                            ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(resultActivity, logo));
                        } else {
                            ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setVisibility(View.GONE);
                        }
                    } else {
                        ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setVisibility(View.VISIBLE);
                        // Glide ties the request to the activity's lifecycle and loads the URI
                        // asynchronously, so imgLogo may show the image after this call returns.
                        com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(resultActivity);
                        com.bumptech.glide.RequestBuilder<Drawable> request = manager.load(uri);
                        request.into(((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo);
                    }
                    Integer template = content.template;
                    // Without an overlay id, imgTemplate is hidden, so an overlay from an earlier
                    // emission is cleared.
                    if (template != null) {
                        ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgTemplate.setVisibility(View.VISIBLE);
                        ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgTemplate.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(resultActivity, template));
                        // The early return skips the hide step below, which runs only when no
                        // overlay id is set.
                        return kotlin.Unit.INSTANCE;
                    }
                    ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgTemplate.setVisibility(View.GONE);
                }
                // Also reached for a null value, which leaves every view as the previous emission
                // set it.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The value must be a String or null, or the cast throws; it is not read after the
                // cast.
                String str = (String) it;
                CodeGenerationResultActivity resultActivity = activity;
                // Each emitted string triggers a new loadNativeAd call on the activity.
                resultActivity.loadNativeAd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
