package app.qrcode.db;

import Z6.l_2;

import R0.a_2;
import R0.c_2;

public final class QrCodeInfoDelete implements l_2 {
    public final int id;

    public QrCodeInfoDelete(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        // Deleting an id that matches no row is not an error, and no row changes.
        c_2 statement = ((a_2) obj).J("DELETE FROM QrCodeInfo WHERE id = ?");
        try {
            statement.a(1, id);
            statement.H();
            return null;
        } finally {
            statement.close();
        }
    }
}
