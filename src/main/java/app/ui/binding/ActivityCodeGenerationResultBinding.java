/*
 * Keeps direct references to the views of the generated-code result screen so callers reach them
 * without lookups. These are the code image area with logo, sample frame and four template images,
 * the copy, content, save and share rows, the result and type labels, and the ad containers. The
 * constructor only stores what it receives, and getRoot hands back the ConstraintLayout that
 * ViewBinding users place on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of seventeen views under one root; each is final and annotated non-null, and nothing
 * here checks for null, so callers must pass real views.
 */
@SuppressWarnings("all")
public final class ActivityCodeGenerationResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgQrCode;

    /**
     * Despite its img prefix, this is a FrameLayout, not an ImageView, so ImageView calls do not
     * apply to it.
     */
    @NonNull
    public final FrameLayout imgSampling;

    /**
     * imgTemplate through imgTemplate3 are four ImageViews told apart only by suffix. Which view
     * each name holds depends entirely on argument position.
     */
    @NonNull
    public final ImageView imgTemplate;

    @NonNull
    public final ImageView imgTemplate1;

    @NonNull
    public final ImageView imgTemplate2;

    @NonNull
    public final ImageView imgTemplate3;

    /**
     * layoutAds and rlQrCodeImage are both RelativeLayouts, and frAds is a separate FrameLayout.
     * The three are distinct references.
     */
    @NonNull
    public final RelativeLayout layoutAds;

    /**
     * The four LinearLayout rows sit side by side in the argument list, so a swap among llCopy,
     * llQrCodeContent, llSave and llShare compiles silently.
     */
    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llQrCodeContent;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RelativeLayout rlQrCodeImage;

    /**
     * tvResult and tvResultType are the only TextViews, and they come last in the argument list.
     */
    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultType;

    /**
     * Images, rows and labels share types, so swapped arguments compile silently; keep the field
     * order.
     */
    public ActivityCodeGenerationResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
                              @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
                              @NonNull ImageView imgQrCode, @NonNull FrameLayout imgSampling,
                              @NonNull ImageView imgTemplate, @NonNull ImageView imgTemplate1,
                              @NonNull ImageView imgTemplate2, @NonNull ImageView imgTemplate3,
                              @NonNull RelativeLayout layoutAds, @NonNull LinearLayout llCopy,
                              @NonNull LinearLayout llQrCodeContent, @NonNull LinearLayout llSave,
                              @NonNull LinearLayout llShare, @NonNull RelativeLayout rlQrCodeImage,
                              @NonNull TextView tvResult, @NonNull TextView tvResultType) {

        // The constructor only assigns; nothing here inflates, looks up or checks a view.
        this.rootView = rootView;
        this.frAds = frAds;

        this.imgBack = imgBack;
        this.imgLogo = imgLogo;

        this.imgQrCode = imgQrCode;
        this.imgSampling = imgSampling;

        this.imgTemplate = imgTemplate;
        this.imgTemplate1 = imgTemplate1;

        this.imgTemplate2 = imgTemplate2;
        this.imgTemplate3 = imgTemplate3;

        this.layoutAds = layoutAds;
        this.llCopy = llCopy;

        this.llQrCodeContent = llQrCodeContent;
        this.llSave = llSave;

        this.llShare = llShare;
        this.rlQrCodeImage = rlQrCodeImage;

        this.tvResult = tvResult;
        this.tvResultType = tvResultType;
    }

    /**
     * Returns the root view given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
