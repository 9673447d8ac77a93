/*
 * Checks the information screen's two buttons: share starts a chooser around a send intent whose
 * text ends with the app's package id, and back finishes the activity.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import binding.InformationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Test
    public void shareSendsTheStorePageAndBackCloses() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        InformationBinding binding = (InformationBinding) activity.getBinding();

        binding.btnShareApp.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the tail is checked, so the text before "id=" can change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        binding.imgBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
