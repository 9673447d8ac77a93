/*
 * Gives access to stored QR code records. Delete, load-all and load-one requests are launched as
 * coroutine tasks on a one-at-a-time IO dispatcher, and each task receives this view model.
 * getQrCodeInfos and saveQrCode call the DAO directly on the caller's thread. The class's own
 * methods never set the two LiveData fields.
 */
package com.galtevik.qrscanner.barcodescanner.reader.viewmodels;

import tasks.QrInfoDeleteTask;
import tasks.QrInfoLoadAllTask;
import tasks.QrInfoLoadTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import data.DatabaseHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import app.qrcode.db.QrCodeDaoWrapper;
import app.qrcode.db.QrCodeInfoQuery;
import app.qrcode.db.QrCodeInfoUpsert;

import app.qrcode.model.CodeContent;

import androidx.room.util.DBUtil;


public final class QrInfoViewModel extends ViewModel {
   // One database job at a time, in the order asked for: a load asked for right after a delete
   // reads the table without the deleted row.
   private static final CoroutineDispatcher DATABASE = Dispatchers.getIO().limitedParallelism(1);
   public final DatabaseHolder databaseHolder;
   public final MutableLiveData qrCodes = new MutableLiveData();
   public final MutableLiveData selectedQrCode = new MutableLiveData();

   public QrInfoViewModel(DatabaseHolder databaseHolder) {
      this.databaseHolder = databaseHolder;
   }

   public final void deleteQrCode(int id) {
      // Each call builds a new scope from DATABASE alone, so the job is not tied to this view
      // model's lifecycle and takes its place in the shared one-at-a-time queue.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DATABASE), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrInfoDeleteTask(this, id, null));
   }

   public final void loadAllQrCodes() {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DATABASE), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrInfoLoadAllTask(this, null));
   }

   // Runs the query synchronously inside a read transaction.
   public final CodeContent getQrCodeInfos() {
      QrCodeDaoWrapper qrCodeDao = this.databaseHolder.database.qrCodeDao();
      // Because this does not go through DATABASE, it can run alongside a queued delete or load
      // and is not ordered after them.
      return (CodeContent)DBUtil.performBlocking(qrCodeDao.database, true, false, new QrCodeInfoQuery(qrCodeDao, 0));
   }

   public final void loadQrCode(int id) {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DATABASE), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrInfoLoadTask(this, id, null));
   }

   public final void saveQrCode(CodeContent databaseQrCodeInfo) {
      DatabaseHolder holder = this.databaseHolder;
      QrCodeDaoWrapper qrCodeDao = holder.database.qrCodeDao();
      // Passes false, true where the read passes true, false, so Room runs this as a writable call
      // inside a transaction; it also blocks the caller and skips the DATABASE queue.
      DBUtil.performBlocking(qrCodeDao.database, false, true, new QrCodeInfoUpsert(qrCodeDao, databaseQrCodeInfo, 1));
   }
}
