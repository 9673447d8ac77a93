package app.scanner.ui;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

/**
 * When invoked, a fresh instance is made through d with the given continuation, and its g finishes
 * the activity and returns the unit value.
 */
public final class FinishActivityLambda extends R6.g_2 implements Z6.p_2 {
    public final ScanResultListActivity activity;

    public FinishActivityLambda(ScanResultListActivity scanResultListActivity, P6.f_2 continuation) {
        super(2, continuation);
        this.activity = scanResultListActivity;
    }

    @Override
    public final P6.f_2 d(P6.f_2 continuation, Object obj) {
        return new FinishActivityLambda(this.activity, continuation);
    }

    @Override
    public final Object g(Object obj) {
        o1.f_2.s(obj);
        this.activity.finish();
        return L6.m_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishActivityLambda) d((P6.f_2) obj2, (k7.w_2) obj)).g(L6.m_2.a);
    }
}
