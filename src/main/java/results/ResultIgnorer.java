/*
 * Callback whose onActivityResult does nothing, so a launch through it only starts the screen and
 * the result is dropped.
 */
package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback for screens whose result is not needed.
 */
public final class ResultIgnorer implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultIgnorer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
