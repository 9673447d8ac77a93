package app.ui.listing;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.datepicker.l_2;
import com.nlbn.ads.nativecollapse.BaseNativeAdView;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.skydoves.balloon.Balloon;

import app.ads.AdHelper;
import app.coderesult.MultiTaskRunner;
import app.galdaro.GaldaRoFragment;
import app.galdaro.IntroState;
import app.galdaro.NativeFullFragment;
import app.function.AdLoader;
import app.permission.StoragePermissionDialog;
import app.util.PermissionUtils;
import app.util.ViewFinder;
import app.viewmodel.LazyViewModel;

import kotlin.jvm.functions.Function0;

import l3.d_2;
import l3.j;
import l3.v_2;

// clickType selects which click handler runs on owner
public final class ControlClickListener implements View.OnClickListener {
    /**
     * The meaning of owner depends on clickType. Each case casts it, so a mismatch fails with
     * ClassCastException when the view is clicked.
     */
    public final int clickType;
    public final Object owner;

    public ControlClickListener(Object owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                {
                    SamplingActivity activity = ((DesignItemAdapter) this.owner).activity;
                    // This is called before the permission check, so it applies whichever branch
                    // runs.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SamplingActivity.class);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 33 and up the call goes straight to openLibraryPermission.
                    // READ_EXTERNAL_STORAGE is checked only below 33, where 0 means
                    // PERMISSION_GRANTED.
                    if (sdkInt >= 33) {
                        activity.openLibraryPermission();
                    } else if (sdkInt < 33) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            activity.openLibraryPermission();
                        } else {
                            StoragePermissionDialog dialog = new StoragePermissionDialog();
                            // onGranted runs this task once the dialog finds the permission held
                            // (see case 3).
                            dialog.onGranted = new MultiTaskRunner(activity, 0);
                            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                            dialog.setStyle(0, R.style.CustomAlertBottomSheet);
                        }
                    } else {
                        activity.openLibraryPermission();
                    }
                    return;
                }
            case 1:
                {
                    GaldaRoFragment fragment = (GaldaRoFragment) this.owner;
                    int currentPage = ((IntroState) fragment.viewModel.getValue()).currentPage;
                    LazyViewModel viewModel = fragment.viewModel;
                    int lastPage = ((IntroState) viewModel.getValue()).lastPage;
                    boolean canShow = true;
                    // On the last page an interstitial is requested with a completion task on the
                    // fragment. On any other page the intro advances by one.
                    if (currentPage == lastPage) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            // The show flag is false unless both a_2.O and isLoadFullAds() are
                            // true, because canShow is always true here.
                            AdHelper.showInterstitial(activity, AdLoader.getAdIds(ViewFinder.getDefault(), activity, R.string.inter_intro),
                                    !android.support.v4.media.session.a_2.O || !Admob.getInstance().isLoadFullAds()
                                    ? false : canShow, new MultiTaskRunner(fragment, 2));
                        }
                    } else {
                        IntroState state = (IntroState) viewModel.getValue();
                        // nextPage is currentPage + 1, so page 1 passes 2 to pageData.h.
                        int nextPage = ((IntroState) viewModel.getValue()).currentPage + 1;
                        state.pageData.h(nextPage);
                    }
                    return;
                }
            case 2:
                {
                    NativeFullFragment fragment = (NativeFullFragment) this.owner;
                    IntroState state = fragment.getIntroState();
                    int nextPage = fragment.getIntroState().currentPage + 1;
                    state.pageData.h(nextPage);
                    return;
                }
            case 3:
                {
                    StoragePermissionDialog dialog = (StoragePermissionDialog) this.owner;
                    Context context = dialog.requireContext();
                    // Without storage permission, both read and write permissions are requested.
                    // With it, onGranted runs if it is set and the dialog is dismissed.
                    if (!PermissionUtils.hasStoragePermission(context)) {
                        if (android.support.v4.media.session.a_2.k) {
                            // layoutContent is hidden before the request, and only the granted
                            // branch makes it visible again. Both steps are gated by the same
                            // flag.
                            dialog.getBinding().layoutContent.setVisibility(View.INVISIBLE);
                        }
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                        dialog.permissionLauncher.b(permissions);
                    } else {
                        Function0 onGranted = dialog.onGranted;
                        if (onGranted != null) {
                            onGranted.invoke();
                        }
                        dialog.dismiss();
                        if (android.support.v4.media.session.a_2.k) {
                            dialog.getBinding().layoutContent.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
            case 4:
                {
                    Balloon balloon = (Balloon) this.owner;
                    if (balloon.b.t) {
                        balloon.g();
                    }
                    return;
                }
            case 5:
                WebDialog.c((WebDialog) this.owner, view);
                return;
            case 6:
                DeviceAuthDialog.j((DeviceAuthDialog) this.owner, view);
                return;
            case 7:
                ToolTipPopup.b((ToolTipPopup) this.owner, view);
                return;
            case 8:
                ((l_2) this.owner).h();
                throw null;
            case 9:
                {
                    BaseNativeAdView adView = (BaseNativeAdView) this.owner;
                    adView.f.setVisibility(View.GONE);
                    adView.g.setVisibility(View.VISIBLE);
                    adView.h.setVisibility(View.GONE);
                    return;
                }
            case 10:
                {
                    d_2 delegate = (d_2) this.owner;
                    // Nothing happens when the field is absent. q() is called only after the text
                    // has been cleared.
                    EditText editText = delegate.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 11:
                ((j) this.owner).u();
                return;
            default:
                {
                    v_2 delegate = (v_2) this.owner;
                    TextView editText = delegate.f;
                    if (editText != null) {
                        // This toggles password masking on field f. The selection end is saved
                        // first and restored afterwards, because swapping the transformation
                        // method can reset the cursor.
                        int selectionEnd = editText.getSelectionEnd();
                        TextView field = delegate.f;
                        if (field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when there is no selection, and in that case
                        // nothing is restored.
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
        }
    }
}
