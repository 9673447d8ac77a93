/*
 * Serves the history screen both as an activity-result callback and as the TabLayoutMediator
 * strategy that labels its two tabs. onConfigureTab gives position 0 the Scanned text and icon and
 * position 1 the Generated ones; any other position is left as it is. onActivityResult acts on the
 * HistoryActivity's viewModel or its resume handling, depending on kind.
 */
package app.history;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

/**
 * kind chooses which onActivityResult branch runs. The tab labelling in onConfigureTab() is the same for every
 * kind.
 */
public final class HistoryResultHandler implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;
    public final HistoryActivity activity;

    public HistoryResultHandler(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context = this.activity;
        if (position != 0) {
            if (position == 1) {
                tab.setText(context.getString(R.string.Generated));
                tab.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_qr_code));
            }
        } else {
            tab.setText(context.getString(R.string.Scanned));
            tab.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_menu_scan));
        }
    }

    @Override
    public void onActivityResult(Object result) {
        HistoryActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        // Kind 0 reloads the list and tells both tabs to reload, whatever the result code. Kind 1 only changes
        // resume handling for the activity class.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activityResult, "result");
                HistoryViewModel viewModel = activity.viewModel;
                // activity.viewModel must already be set or this throws. The reload then goes
                // through getViewModel().
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                activity.getViewModel().loadAllQrCodes();
                // postValue hands the value to the main thread, so observers of scannedLiveData,
                // such as the one GeneratedHistoryFragment registers on the activity-scoped
                // HistoryViewModel, get TRUE after this callback returns.
                viewModel.scannedLiveData.postValue(Boolean.TRUE);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Uses the activity's own class as the key for the resume handling.
                AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A cancel leaves the list as it is, with no reload.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    activity.getViewModel().loadAllQrCodes();
                }
                return;
            }
        }
    }
}
