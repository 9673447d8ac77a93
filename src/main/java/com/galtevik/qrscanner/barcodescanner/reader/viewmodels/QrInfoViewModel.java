package com.galtevik.qrscanner.barcodescanner.reader.viewmodels;

import tasks.QrInfoDeleteTask;
import tasks.QrInfoLoadAllTask;
import tasks.QrInfoLoadTask;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;

import data.DatabaseHolder;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

import app.qrcode.db.QrCodeDaoWrapper;
import app.qrcode.db.QrCodeInfoQuery;
import app.qrcode.db.QrCodeInfoUpsert;

import entities.CodeContent;

import transactions.ListUtils;

import room.RoomDatabaseHandle;

/**
 * Loads and deletes are launched on AppDispatchers.io, while getQrCodeInfos and saveQrCode block
 * the calling thread.
 */
public final class QrInfoViewModel extends ViewModel {
   public final DatabaseHolder databaseHolder;
   public final E_2 qrCodes = new E_2();
   public final E_2 selectedQrCode = new E_2();

   public QrInfoViewModel(DatabaseHolder databaseHolder) {
      this.databaseHolder = databaseHolder;
      new E_2();
   }

   public final void deleteQrCode(int id) {
      CoroutineLauncher.launch(CoroutineLauncher.createScope(AppDispatchers.io), null, new QrInfoDeleteTask(this, id, null), 3);
   }

   public final void loadAllQrCodes() {
      CoroutineLauncher.launch(CoroutineLauncher.createScope(AppDispatchers.io), null, new QrInfoLoadAllTask(this, null), 3);
   }

   // Runs the query synchronously inside a read transaction.
   public final CodeContent getQrCodeInfos() {
      QrCodeDaoWrapper qrCodeDao = ((QRDatabase)this.databaseHolder.database).qrCodeDao();
      return (CodeContent)ListUtils.runTransaction((RoomDatabaseHandle)qrCodeDao.database, true, false, new QrCodeInfoQuery(qrCodeDao, 0));
   }

   public final void loadQrCode(int id) {
      CoroutineLauncher.launch(CoroutineLauncher.createScope(AppDispatchers.io), null, new QrInfoLoadTask(this, id, null), 3);
   }

   public final void saveQrCode(CodeContent databaseQrCodeInfo) {
      DatabaseHolder holder = this.databaseHolder;
      QrCodeDaoWrapper qrCodeDao = ((QRDatabase)holder.database).qrCodeDao();
      // The flags are the reverse of those in getQrCodeInfos: this runs as a write transaction.
      // Unlike the load and delete methods, it runs on the caller's thread instead of launching on
      // the io dispatcher.
      ListUtils.runTransaction((RoomDatabaseHandle)qrCodeDao.database, false, true, new QrCodeInfoUpsert(qrCodeDao, databaseQrCodeInfo, 1));
   }
}
