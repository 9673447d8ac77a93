/*
 * Builds the Room database named "qr_database" once per holder, in its constructor; Room does not
 * open the file until the database is first used.
 */
package data;

import android.content.Context;

import androidx.room.Room;

import com.galtevik.qrscanner.barcodescanner.reader.database.QRDatabase;

/**
 * The app's one QRDatabase, built by Room.
 */
public final class DatabaseHolder {
    public final QRDatabase database;

    public DatabaseHolder(Context context) {
        this.database = Room.databaseBuilder(context, QRDatabase.class, "qr_database").build();
    }
}
