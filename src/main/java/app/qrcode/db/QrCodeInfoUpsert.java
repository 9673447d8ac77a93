/*
 * Writes a CodeContent into the QrCodeInfo table, by mode either updating the existing row or
 * inserting with replace. invoke takes an open SQLiteConnection, lets an adapter from the captured
 * dao bind the entity's fields to the prepared statement, executes it once, and closes it through
 * closeFinally. When info is null nothing is prepared and null is returned in either mode.
 */
package app.qrcode.db;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.qrcode.model.CodeContent;

public final class QrCodeInfoUpsert implements Function1 {
    /**
     * 0 selects UPDATE; any other value selects INSERT OR REPLACE.
     */
    public final int mode;
    public final QrCodeDaoWrapper dao;
    public final CodeContent info;

    public QrCodeInfoUpsert(QrCodeDaoWrapper dao, CodeContent info, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                QrCodeDaoWrapper dao = this.dao;
                QrCodeDaoWrapper.UpdateAdapter updateAdapter = dao.updateAdapter;
                CodeContent info = this.info;
                if (info != null) {
                    // The statement has twelve placeholders: eleven SET values, then the ID in the
                    // WHERE clause that picks the row to change; OR ABORT makes a constraint
                    // violation fail this statement with an error.
                    SQLiteStatement statement = connection.prepare("UPDATE OR ABORT `QrCodeInfo` SET `ID` = ?,`resultType` = ?,`qrCodeContent` = ?,`dateTime` = ?,`codeFormat` = ?,`logo` = ?,`frontColor` = ?,`backColor` = ?,`template` = ?,`style` = ?,`image` = ? WHERE `ID` = ?");
                    Throwable statementFailure = null;
                    try {
                        updateAdapter.bind(statement, info);
                        // One step executes the update; an ID matching no row changes nothing and
                        // raises no error.
                        statement.step();
                    } catch (Throwable t) {
                        // Recording the throwable before rethrowing lets closeFinally keep it as
                        // the primary error if closing also fails.
                        statementFailure = t;
                        throw t;
                    } finally {
                        // Closes the statement, attaching the failure if there was one.
                        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, statementFailure);
                    }
                    // Number of changed rows; the result is not used.
                    SQLiteStatement changes = connection.prepare("SELECT changes()");
                    Throwable changesFailure = null;
                    try {
                        // changes() reports the rows altered by the most recent statement on this
                        // connection, so it has to run right after the UPDATE.
                        changes.step();
                        changes.getLong(0);
                    } catch (Throwable t) {
                        changesFailure = t;
                        throw t;
                    } finally {
                        kotlin.jdk7.AutoCloseableKt.closeFinally(changes, changesFailure);
                    }
                }
                return null;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                QrCodeDaoWrapper dao = this.dao;
                QrCodeDaoWrapper.InsertAdapter insertAdapter = dao.insertAdapter;
                CodeContent info = this.info;
                if (info != null) {
                    // OR REPLACE means that when the new row breaks a uniqueness constraint,
                    // SQLite deletes the conflicting row and inserts this one.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `QrCodeInfo` (`ID`,`resultType`,`qrCodeContent`,`dateTime`,`codeFormat`,`logo`,`frontColor`,`backColor`,`template`,`style`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
                    Throwable statementFailure = null;
                    try {
                        insertAdapter.bind(statement, info);
                        // Unlike the update branch, no changes() query follows the insert.
                        statement.step();
                    } catch (Throwable t) {
                        statementFailure = t;
                        throw t;
                    } finally {
                        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, statementFailure);
                    }
                }
                return null;
            }
        }
    }
}
