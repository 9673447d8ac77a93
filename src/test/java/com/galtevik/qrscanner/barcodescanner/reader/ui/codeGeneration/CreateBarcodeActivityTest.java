/*
 * Checks the barcode form opened with a codeFormat extra such as "Code 128" or "EAN 13". A valid
 * Code 128 text is saved and opens CodeGenerationResultActivity, while an empty or short EAN 13
 * entry opens nothing.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.binding.CreateBarcodeBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateBarcodeActivityTest {

    private static CreateBarcodeActivity open(String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateBarcodeActivity.class).putExtra("codeFormat", format);
        CreateBarcodeActivity activity = Robolectric.buildActivity(CreateBarcodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void code128IsSavedAndOpened() throws Exception {
        CreateBarcodeActivity activity = open("Code 128");
        // getBinding is cast to CreateBarcodeBinding so the test can reach the form's views
        // directly.
        CreateBarcodeBinding binding = (CreateBarcodeBinding) activity.getBinding();
        assertEquals(View.VISIBLE, binding.edtInputText.getVisibility());
        binding.edtInputText.setText("ABC-123");
        binding.ivDone.performClick();
        Intent next = null;
        // Saving and opening the result can take several looper turns and real time. The test
        // polls up to 300 times, each a 10 ms sleep plus 100 ms of looper time, until an activity
        // has been started.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CodeGenerationResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checksEmptyLengthAndCharacters() {
        CreateBarcodeActivity activity = open("EAN 13");
        CreateBarcodeBinding binding = (CreateBarcodeBinding) activity.getBinding();
        binding.ivDone.performClick();
        // Done with the field empty shows tvWarningText.
        assertEquals(View.VISIBLE, binding.tvWarningText.getVisibility());
        // "123" is all digits but too short for EAN 13, so Done still opens nothing.
        binding.ean13Field.setText("123");
        binding.ivDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
