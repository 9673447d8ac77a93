/*
 * Concrete Room database behind QRDatabase. It supplies the open delegate and an invalidation
 * tracker for the QrCodeInfo table, and declares no auto-migrations or migration specs. It builds
 * one shared DAO wrapper lazily on first request.
 */
package com.galtevik.qrscanner.barcodescanner.reader.database;

import androidx.room.RoomOpenDelegate;

import androidx.room.InvalidationTracker;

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
     * Volatile so the unlocked read in qrCodeDao() sees a wrapper fully built by another thread.
     */
    public volatile QrCodeDaoWrapper qrCodeDao;

    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO class is registered as needing no type converters.
        hashMap.put(QrCodeDaoWrapper.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new OpenHelperImpl(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap shadowTables = new HashMap<>(0);
        final HashMap viewTables = new HashMap<>(0);
        // Only QrCodeInfo is observed, with no shadow or view tables.
        return new InvalidationTracker(this, shadowTables, viewTables, "QrCodeInfo");
    }

    @Override
    public final QrCodeDaoWrapper qrCodeDao() {
        // Fast path without locking; the null check is repeated under the lock so two racing
        // threads cannot each create a wrapper.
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
    public final void clearAllTables() {
        // Clears QrCodeInfo, the only table named in this class.
        performClear(false, "QrCodeInfo");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
