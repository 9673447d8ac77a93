/*
 * Room database whose single accessor returns the QR code DAO wrapper.
 */
package com.galtevik.qrscanner.barcodescanner.reader.database;

import androidx.room.RoomDatabase;

import app.qrcode.db.QrCodeDaoWrapper;

public abstract class QRDatabase extends RoomDatabase {

    public abstract QrCodeDaoWrapper qrCodeDao();
}
