/*
 * Holds the database handle and the two statement binders for the QrCodeInfo table. Both binders
 * use bindColumns, which fills the eleven columns from a CodeContent in one fixed order, so the
 * column lists of both queries must keep that order. The insert binder overwrites a row with a
 * clashing key, and the update binder adds the WHERE key as a twelfth parameter.
 */
package app.qrcode.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import app.qrcode.model.CodeContent;

/**
 * The QrCodeInfo DAO: the database and the statement binders that QrCodeInfoUpsert runs.
 */
public final class QrCodeDaoWrapper {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter = new InsertAdapter();
    public final UpdateAdapter updateAdapter = new UpdateAdapter();

    public QrCodeDaoWrapper(RoomDatabase database) {
        this.database = database;
    }

    // Binds the eleven columns in table order, from index 1.
    static void bindColumns(SQLiteStatement statement, CodeContent info) {
        // Nullable Integer columns bind NULL instead of being unboxed, which would throw
        // NullPointerException. A record built with the short CodeContent constructor has a null
        // id.
        if (info.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, info.id);
        }
        statement.bindText(2, info.resultType);
        statement.bindText(3, info.qrCodeContent);
        // dateTime is a primitive long, so it is always bound as a number.
        statement.bindLong(4, info.dateTime);
        statement.bindText(5, info.codeFormat);
        if (info.logo == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, info.logo);
        }
        statement.bindText(7, info.frontColor);
        statement.bindText(8, info.backColor);
        if (info.template == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, info.template);
        }
        statement.bindText(10, info.style);
        if (info.image == null) {
            statement.bindNull(11);
        } else {
            // The Uri is stored as its string form, so reading it back means parsing that string.
            statement.bindText(11, info.image.toString());
        }
    }

    public static final class InsertAdapter extends EntityInsertAdapter<CodeContent> {
        @Override
        protected String createQuery() {
            // With OR REPLACE, a row whose key matches one already stored overwrites that row
            // instead of failing.
            return "INSERT OR REPLACE INTO `QrCodeInfo` (`ID`,`resultType`,`qrCodeContent`,`dateTime`,`codeFormat`,`logo`,`frontColor`,`backColor`,`template`,`style`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, CodeContent info) {
            bindColumns(statement, info);
        }
    }

    public static final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<CodeContent> {
        @Override
        protected String createQuery() {
            // The first eleven placeholders follow bindColumns, and the twelfth is the WHERE key.
            // With OR ABORT, a constraint clash fails the statement.
            return "UPDATE OR ABORT `QrCodeInfo` SET `ID` = ?,`resultType` = ?,`qrCodeContent` = ?,`dateTime` = ?,`codeFormat` = ?,`logo` = ?,`frontColor` = ?,`backColor` = ?,`template` = ?,`style` = ?,`image` = ? WHERE `ID` = ?";
        }

        @Override
        public void bind(SQLiteStatement statement, CodeContent info) {
            bindColumns(statement, info);
            // The key is bound again at index 12. For example, id 7 gives SET ID = 7 ... WHERE ID
            // = 7, so the row keeps its id. A null id binds WHERE ID = NULL, which matches no row
            // in SQL.
            if (info.id == null) {
                statement.bindNull(12);
            } else {
                statement.bindLong(12, info.id);
            }
        }
    }
}
