package app.history;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

/**
 * kind chooses which onActivityResult branch runs. The tab labelling in a() is the same for every
 * kind.
 */
public final class HistoryResultHandler implements ActivityResultCallback, k3.i {

    public final int kind;
    public final HistoryActivity activity;

    public HistoryResultHandler(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void a(k3.f_2 tab, int position) {
        int tabIndex = HistoryActivity.defaultTabIndex;
        Context context = this.activity;
        // Position 0 is Scanned and 1 is Generated. Any other position is left untouched.
        if (position != 0) {
            if (position == 1) {
                tab.b(context.getString(R.string.Generated));
                tab.a(L.h_2.getDrawable(context, R.drawable.ic_qr_code));
            }
        } else {
            tab.b(context.getString(R.string.Scanned));
            tab.a(L.h_2.getDrawable(context, R.drawable.ic_menu_scan));
        }
    }

    @Override
    public void onActivityResult(Object result) {
        HistoryActivity this$0 = this.activity;
        int i = kind;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        // Kind 0 posts TRUE to selectionLiveData whatever the result code. Kind 1 only changes
        // resume handling for the activity class.
        switch (i) {
            case 0: {
                int tabIndex = HistoryActivity.defaultTabIndex;
                a7.i.f(activityResult, "result");
                HistoryViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    a7.i.j("viewModel");
                    throw null;
                }
                viewModel.selectionLiveData.h(Boolean.TRUE);
                return;
            }
            case 1: {
                int tabIndex = HistoryActivity.defaultTabIndex;
                a7.i.f(activityResult, "result");
                AppOpenManager.getInstance().disableAppResumeWithActivity(this$0.getClass());
                return;
            }
            default: {
                int tabIndex = HistoryActivity.defaultTabIndex;
                a7.i.f(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancel (0) leaves the list as it is, with no reload.
                if (activityResult.a == -1) {
                    this$0.getViewModel().loadAllQrCodes();
                }
                return;
            }
        }
    }
}
