package app.coderesult;

import android.net.Uri;

import app.function.SuspendFunction2;
import app.qrcode.db.QrCodeDaoWrapper;
import app.qrcode.db.QrCodeInfoUpsert;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import continuation.Continuation;
import coroutine.CoroutineScope;
import lambdas.SuspendLambda;
import lang.UnitValue;
import model.CodeContent;
import persistence.RoomDatabaseHandle;
import preconditions.Preconditions;
import repository.QrRepository;
import runtime.Intrinsics;
import util.ListUtils;

/**
 * Writes the activity's current customisation over the loaded code, then closes the activity with
 * a result.
 */
public final class SaveQrCodeCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SamplingActivity activity;

    public SaveQrCodeCoroutine(SamplingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SaveQrCodeCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, it is rethrown here before any work is done.
        Preconditions.throwOnFailure(obj);
        SamplingActivity samplingActivity = this.activity;
        CodeContent source = samplingActivity.qrData;
        CodeContent codeContent = null;
        // With no loaded data nothing is written, but the activity still sets its result and
        // finishes.
        if (source != null) {
            String backColor = samplingActivity.footerText;
            String frontColor = samplingActivity.headerText;
            Integer num = samplingActivity.logoResId;
            Integer num2 = samplingActivity.templateResId;
            Uri imageUri = samplingActivity.imageUri;
            String resultType = source.resultType;
            Intrinsics.checkNotNullParameter(resultType, "resultType");
            String qrCodeContent = source.qrCodeContent;
            Intrinsics.checkNotNullParameter(qrCodeContent, "qrCodeContent");
            String codeFormat = source.codeFormat;
            Intrinsics.checkNotNullParameter(codeFormat, "codeFormat");
            Intrinsics.checkNotNullParameter(frontColor, "frontColor");
            Intrinsics.checkNotNullParameter(backColor, "backColor");
            String style = source.style;
            Intrinsics.checkNotNullParameter(style, "style");
            // Id, type, content, timestamp, format and style come from the source. Template,
            // colors, logo and image come from the activity's current fields. headerText becomes
            // frontColor and footerText becomes backColor, matching how SamplingActivityHandler
            // filled them.
            codeContent = new CodeContent(source.id, resultType, qrCodeContent, source.timestamp, codeFormat, num2, frontColor, backColor, num, style, imageUri);
        }
        if (codeContent != null) {
            QrRepository repository = ((QrInfoViewModel) samplingActivity.viewModel.getValue()).repository;
            repository.getClass();
            QrCodeDaoWrapper qrCodeDao = ((QRDatabase) repository.database).qrCodeDao();
            qrCodeDao.getClass();
            // The write goes through runInTransaction on the DAO's own database.
            ListUtils.runInTransaction((RoomDatabaseHandle) qrCodeDao.database, false, true, new QrCodeInfoUpsert(qrCodeDao, codeContent, 0));
        }
        // -1 is Activity.RESULT_OK, and it is set whether or not anything was saved.
        samplingActivity.setResult(-1);
        samplingActivity.finish();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CoroutineScope scope = (CoroutineScope) p0;
        // Each call builds a fresh instance through create and runs it once, with Unit as the
        // resume value.
        SaveQrCodeCoroutine create = (SaveQrCodeCoroutine) create((Continuation) p1, scope);
        UnitValue unit = UnitValue.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }
}
