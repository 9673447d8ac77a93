/*
 * Adapts one Function so that it can receive either an activity result or a Play Tasks success
 * value. onActivityResult and onSuccess both forward the value to callback unchanged. mode is
 * stored, but every branch of onSuccess does the same thing.
 */
package app.qr;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.function.Function;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallback implements ActivityResultCallback, OnSuccessListener {

    public final int mode;
    public final Function callback;

    public ResultCallback(int mode, Function callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to ActivityResult, so a value of any other type throws
        // ClassCastException.
        this.callback.invoke((ActivityResult) result);
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(result);
                return;
            default:
                this.callback.invoke(result);
                return;
        }
    }
}
