/*
 * Zero-argument AdLoader that returns either a constant or a reflective method handle, depending
 * on kind. Kinds 0 and 1 return Unit, kind 2 returns true, and kind 3 looks up
 * SQLiteDatabase.getThreadSession and makes it accessible.
 */
package app.coderesult;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.function.AdLoader;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import kotlin.Unit;

import java.lang.reflect.Method;

public final class ReflectionLookup implements AdLoader {
    public final int kind;

    public ReflectionLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        Object found = null;
        switch (kind) {
            case 0: {
                return unit;
            }
            case 1:
                return unit;
            case 2:
                return Boolean.TRUE;
            case 3:
                // hidden API, looked up reflectively; null when unavailable
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    found = declaredMethod;
                } catch (Throwable unused) {
                }
                // Any failure, such as a missing method or blocked access, is swallowed and null
                // is returned. Unlisted kinds also return null.
                return found;
        }
        return found;
    }
}
