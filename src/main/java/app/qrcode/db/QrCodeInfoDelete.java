/*
 * Deletes the QrCodeInfo row whose id matches the captured value, on the connection passed to
 * invoke; the statement is closed in finally and null is returned.
 */
package app.qrcode.db;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QrCodeInfoDelete implements Function1 {
    public final int id;

    public QrCodeInfoDelete(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM QrCodeInfo WHERE id = ?");
        try {
            statement.bindLong(1, id);
            // A non-matching id deletes nothing.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
