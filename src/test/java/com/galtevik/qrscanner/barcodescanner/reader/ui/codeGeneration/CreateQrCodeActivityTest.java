/*
 * Checks the TEXT form end to end. Done with no text opens nothing, while "hello world" is saved
 * and opens CodeGenerationResultActivity with the new row's id in the "id" extra; that screen then
 * shows the text.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateQrCodeActivityTest {

    @Test
    public void textFormSavesAndOpensTheGeneratedCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQrCodeActivity.class).putExtra("QR_TYPE", "TEXT");
        CreateQrCodeActivity activity = Robolectric.buildActivity(CreateQrCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ivDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.edtText)).setText("hello world");
        activity.findViewById(R.id.ivDone).performClick();
        Intent next = null;
        // Polls up to 300 times, sleeping 10 ms and idling 100 ms of looper time each round, until
        // the save has started the next activity.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CodeGenerationResultActivity.class.getName(), next.getComponent().getClassName());
        int id = next.getIntExtra("id", -1);

        // The result screen is built from the intent the form started, so it receives the same id.
        // The loop after it gives the load time to fill tvResult.
        CodeGenerationResultActivity result = Robolectric.buildActivity(CodeGenerationResultActivity.class, next).setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Id 1 holds because this is the only row saved in the test's fresh database.
        assertEquals(1, id);
        assertEquals("hello world", ((android.widget.TextView) result.findViewById(R.id.tvResult)).getText().toString());
    }
}
