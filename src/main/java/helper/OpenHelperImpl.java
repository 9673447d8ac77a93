/*
 * Lets Room create, drop and check the single QrCodeInfo table on a raw SQLite connection.
 * createAllTables writes the table and records the identity hash in room_master_table;
 * onValidateSchema rebuilds the expected columns, compares them with what TableInfo.read finds in
 * the file, and refuses the open when they differ.
 */
package helper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open delegate for QRDatabase: schema version 1 with the one QrCodeInfo table.
 */
public final class OpenHelperImpl extends RoomOpenDelegate {
    /**
     * AUTOINCREMENT keeps SQLite from reusing the ID of a deleted row.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `QrCodeInfo` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `resultType` TEXT NOT NULL, `qrCodeContent` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `codeFormat` TEXT NOT NULL, `logo` INTEGER, `frontColor` TEXT NOT NULL, `backColor` TEXT NOT NULL, `template` INTEGER, `style` TEXT NOT NULL, `image` TEXT)";
    private static final String IDENTITY_HASH = "5f1d3a6c0b8e4a27c9d2e0f14b6a8c31";

    public final RoomDatabase database;

    public OpenHelperImpl(RoomDatabase database) {
        // Schema version 1; the same hash is given as both identity and legacy hash, so a stored
        // hash matching it passes Room's check.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, CREATE_TABLE);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash that Room reads back on later opens; OR REPLACE keeps a single row
        // even if this runs twice.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Drops only QrCodeInfo; room_master_table stays and is rewritten by the next
        // createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `QrCodeInfo`");
    }

    /**
     * No extra setup on create, open or migration: these four hooks are empty.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        // The arguments are name, declared type, notNull, primary-key position (1 only for ID, 0
        // elsewhere), default value and origin. ID counts as nullable because its column was
        // declared without NOT NULL.
        columns.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("resultType", new TableInfo.Column("resultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("qrCodeContent", new TableInfo.Column("qrCodeContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("codeFormat", new TableInfo.Column("codeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("logo", new TableInfo.Column("logo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("frontColor", new TableInfo.Column("frontColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("backColor", new TableInfo.Column("backColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("template", new TableInfo.Column("template", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two empty sets: no foreign keys and no indices are expected.
        TableInfo expected = new TableInfo("QrCodeInfo", columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(connection, "QrCodeInfo");
        // Any difference, such as a missing image column or logo marked NOT NULL, fails
        // validation; the message prints both descriptions.
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, "QrCodeInfo(app.qrcode.model.CodeContent).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
