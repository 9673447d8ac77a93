package com.galtevik.qrscanner.barcodescanner.reader.database;

import J0.E_2;

import app.qrcode.db.QrCodeDaoWrapper;

public abstract class QRDatabase extends E_2 {

    /**
     * The single DAO accessor; QRDatabase_Impl creates it lazily.
     */
    public abstract QrCodeDaoWrapper qrCodeDao();
}
