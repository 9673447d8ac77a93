/*
 * Coroutine body that loads one code by id; the id is copied into each new instance made by
 * create.
 */
package tasks;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.qrcode.db.QrCodeInfoById;
import app.qrcode.db.QrCodeDaoWrapper;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads the code with the given id and posts it (or null) to qrCodes.
 */
public final class QrInfoLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrInfoViewModel viewModel;
    public final int id;

    public QrInfoLoadTask(QrInfoViewModel viewModel, int id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QrInfoLoadTask(this.viewModel, this.id, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        QrCodeDaoWrapper qrCodeDao = ((QRDatabase) this.viewModel.databaseHolder.database).qrCodeDao();
        // Read-only query without a transaction, run on the current thread; postValue then
        // delivers the result to qrCodes' observers on the main thread.
        this.viewModel.qrCodes.postValue(DBUtil.performBlocking((RoomDatabase) qrCodeDao.database, true, false, new QrCodeInfoById(qrCodeDao, this.id)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Making a copy before invokeSuspend keeps each call's state separate; Unit is the resume
        // value.
        return ((QrInfoLoadTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
