/*
 * Coroutine body that saves the sampling activity's edits. It copies the loaded record, replaces
 * its colours, logo, template and image with the activity's current values, and upserts the result
 * through the QR code DAO. It then sets RESULT_OK and finishes the activity. invoke builds a fresh
 * instance bound to the given continuation and calls invokeSuspend directly; nothing suspends
 * between those steps.
 */
package app.coderesult;

import android.app.Activity;

import android.net.Uri;

import kotlin.jvm.functions.Function2;
import app.qrcode.db.QrCodeDaoWrapper;
import app.qrcode.db.QrCodeInfoUpsert;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.qrcode.model.CodeContent;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import data.DatabaseHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SaveQrCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SamplingActivity activity;

    public SaveQrCodeCoroutine(SamplingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveQrCodeCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        SamplingActivity samplingActivity = this.activity;
        CodeContent source = samplingActivity.qrData;
        CodeContent codeContent = null;
        // With no loaded record nothing is written, but the activity still sets its result and
        // closes.
        if (source != null) {
            String backColor = samplingActivity.footerText;
            String frontColor = samplingActivity.headerText;
            Integer logo = samplingActivity.logoResId;
            Integer template = samplingActivity.templateResId;
            Uri imageUri = samplingActivity.imageUri;
            String resultType = source.resultType;
            // These checks throw NullPointerException if a required string is null, for example
            // when headerText or footerText is unset, and the coroutine then fails before saving
            // or finishing.
            Intrinsics.checkNotNullParameter(resultType, "resultType");
            String qrCodeContent = source.qrCodeContent;
            Intrinsics.checkNotNullParameter(qrCodeContent, "qrCodeContent");
            String codeFormat = source.codeFormat;
            Intrinsics.checkNotNullParameter(codeFormat, "codeFormat");
            Intrinsics.checkNotNullParameter(frontColor, "frontColor");
            Intrinsics.checkNotNullParameter(backColor, "backColor");
            String style = source.style;
            Intrinsics.checkNotNullParameter(style, "style");
            // Keeps the source record's id, dateTime, type, content, format and style. Only the
            // colours, logo, template and image take the activity's values.
            codeContent = new CodeContent(source.id, resultType, qrCodeContent, source.dateTime, codeFormat, template, frontColor, backColor, logo, style, imageUri);
        }
        if (codeContent != null) {
            DatabaseHolder repository = ((QrInfoViewModel) samplingActivity.getViewModel()).databaseHolder;
            repository.getClass();
            QrCodeDaoWrapper qrCodeDao = ((QRDatabase) repository.database).qrCodeDao();
            qrCodeDao.getClass();
            // performBlocking runs the upsert synchronously on this IO thread. The false and true
            // flags request a writable, not read-only, run inside a transaction.
            DBUtil.performBlocking((RoomDatabase) qrCodeDao.database, false, true, new QrCodeInfoUpsert(qrCodeDao, codeContent, 0));
        }
        // RESULT_OK is set whether or not anything was saved.
        samplingActivity.setResult(Activity.RESULT_OK);
        samplingActivity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CoroutineScope scope = (CoroutineScope) p0;
        SaveQrCodeCoroutine create = (SaveQrCodeCoroutine) create(scope, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }
}
