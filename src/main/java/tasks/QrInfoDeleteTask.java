/*
 * Coroutine body that deletes one stored code by id. create copies the captured view model and id
 * into a fresh instance for each run, and invoke runs that copy straight through invokeSuspend,
 * which has no suspension point.
 */
package tasks;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.qrcode.db.QrCodeInfoDelete;
import app.qrcode.db.QrCodeDaoWrapper;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the code with the given id.
 */
public final class QrInfoDeleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrInfoViewModel viewModel;
    public final int id;

    public QrInfoDeleteTask(QrInfoViewModel viewModel, int id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QrInfoDeleteTask(this.viewModel, this.id, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        QrCodeDaoWrapper qrCodeDao = ((QRDatabase) this.viewModel.databaseHolder.database).qrCodeDao();
        // Write access inside a transaction; the call blocks the current thread until the delete
        // finishes.
        DBUtil.performBlocking((RoomDatabase) qrCodeDao.database, false, true, new QrCodeInfoDelete(this.id));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unit.INSTANCE is passed as the resume value, so throwOnFailure lets it through.
        return ((QrInfoDeleteTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
