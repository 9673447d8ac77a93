package com.galtevik.qrscanner.barcodescanner.reader.database;

import I0.N_2;

import J0.m_2;

import app.qrcode.db.QrCodeDaoWrapper;

import helper.OpenHelperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QRDatabase_Impl extends QRDatabase {
    /**
     * Volatile so a thread that skips the lock still sees a fully built wrapper.
     */
    public volatile QrCodeDaoWrapper qrCodeDao;

    @Override
    public final List g(LinkedHashMap map) {
        return new ArrayList<>();
    }

    @Override
    public final Map k() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The wrapper is registered with an empty dependency list.
        hashMap.put(QrCodeDaoWrapper.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final N_2 e() {
        return new OpenHelperImpl(this);
    }

    @Override
    public final m_2 d() {
        final HashMap hashMap = new HashMap<>(0);
        final HashMap hashMap2 = new HashMap<>(0);
        return new m_2(this, hashMap, hashMap2, "QrCodeInfo");
    }

    @Override
    public final QrCodeDaoWrapper qrCodeDao() {
        // Double-checked locking: at most one wrapper per database instance, and no lock once it
        // exists.
        if (qrCodeDao != null) {
            return qrCodeDao;
        }
        synchronized (this) {
            if (qrCodeDao == null) {
                qrCodeDao = new QrCodeDaoWrapper(this);
            }
            return qrCodeDao;
        }
    }

    @Override
    public final Set j() {
        return new HashSet<>();
    }
}
