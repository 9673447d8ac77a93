package app.qrcode.db;

import Z6.l_2;

import dagger.hilt.android.internal.managers.i;

import f1.j;

import R0.a_2;
import R0.c_2;
import app.util.CodeContent;

/**
 * Mode 0 writes info with an update, and any other mode with an insert-or-replace. A null info
 * writes nothing, and both paths return null.
 */
public final class QrCodeInfoUpsert implements l_2 {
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
                a_2 connection = (a_2) obj;
                QrCodeDaoWrapper dao = this.dao;
                i updateAdapter = (i) dao.updateAdapter;
                CodeContent info = this.info;
                if (info != null) {
                    // There are twelve placeholders: the eleven SET values, then the WHERE ID, and
                    // the adapter must bind all of them. On a constraint conflict, OR ABORT undoes
                    // this statement and the error is rethrown.
                    c_2 statement = connection.J("UPDATE OR ABORT `QrCodeInfo` SET `ID` = ?,`resultType` = ?,`qrCodeContent` = ?,`dateTime` = ?,`codeFormat` = ?,`logo` = ?,`frontColor` = ?,`backColor` = ?,`template` = ?,`style` = ?,`image` = ? WHERE `ID` = ?");
                    Throwable statementFailure = null;
                    try {
                        updateAdapter.d(statement, info);
                        statement.H();
                    } catch (Throwable t) {
                        statementFailure = t;
                        throw t;
                    } finally {
                        // Closes the statement, attaching the failure if there was one.
                        com.bumptech.glide.e_2.e(statement, statementFailure);
                    }
                    // Number of changed rows; the result is not used.
                    c_2 changes = connection.J("SELECT changes()");
                    Throwable changesFailure = null;
                    try {
                        // changes() reports the most recent INSERT, UPDATE or DELETE on this
                        // connection, so it has to run after the update.
                        changes.H();
                        changes.getLong(0);
                    } catch (Throwable t) {
                        changesFailure = t;
                        throw t;
                    } finally {
                        com.bumptech.glide.e_2.e(changes, changesFailure);
                    }
                }
                return null;
            }
            default: {
                a_2 connection = (a_2) obj;
                QrCodeDaoWrapper dao = this.dao;
                j insertAdapter = (j) dao.insertAdapter;
                CodeContent info = this.info;
                if (info != null) {
                    // On a uniqueness conflict, SQLite deletes the existing row and then inserts
                    // this one.
                    c_2 statement = connection.J("INSERT OR REPLACE INTO `QrCodeInfo` (`ID`,`resultType`,`qrCodeContent`,`dateTime`,`codeFormat`,`logo`,`frontColor`,`backColor`,`template`,`style`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
                    Throwable statementFailure = null;
                    try {
                        insertAdapter.d(statement, info);
                        statement.H();
                    } catch (Throwable t) {
                        statementFailure = t;
                        throw t;
                    } finally {
                        com.bumptech.glide.e_2.e(statement, statementFailure);
                    }
                }
                return null;
            }
        }
    }
}
