/*
 * Coroutine body that loads every stored code into the view model. create and invoke follow the
 * same pattern as the other qr info tasks: a fresh copy per run, run straight through with no
 * suspension.
 */
package tasks;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.qrcode.db.QrCodeInfoQuery;
import app.qrcode.db.QrCodeDaoWrapper;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads every stored code and posts the list to selectedQrCode.
 */
public final class QrInfoLoadAllTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrInfoViewModel viewModel;

    public QrInfoLoadAllTask(QrInfoViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QrInfoLoadAllTask(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        QrCodeDaoWrapper qrCodeDao = ((QRDatabase) this.viewModel.databaseHolder.database).qrCodeDao();
        // Read-only and outside a transaction; the query runs on the current thread, then
        // postValue hands the list to the main thread, where only the latest of several quick
        // posts is delivered.
        this.viewModel.selectedQrCode.postValue(DBUtil.performBlocking((RoomDatabase) qrCodeDao.database, true, false, new QrCodeInfoQuery(qrCodeDao, 1)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QrInfoLoadAllTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
