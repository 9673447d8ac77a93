/*
 * Checks the code generation screen. It has two tabs: the first holds QrCodeFragment, whose cards
 * each open CreateQrCodeActivity with their own QR_TYPE, and the second holds BarcodeFragment once
 * selected.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.coderesult.BarcodeFragment;
import app.coderesult.QrCodeFragment;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeGenerationActivityTest {

    @Test
    public void eachQrCardOpensItsFormAndTheBarcodeTabIsThere() {
        CodeGenerationActivity activity = Robolectric.buildActivity(CodeGenerationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // ViewPager2's FragmentStateAdapter tags each page's fragment with "f" plus its item id,
        // so "f0" is the first page and "f1" the second.
        Fragment qrTab = activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(qrTab instanceof QrCodeFragment);

        // The two arrays pair up by index, cvContact with "CONTACT" and so on. A card added to one
        // array needs its type at the same place in the other.
        int[] cards = {R.id.cvContact, R.id.cvEmail, R.id.cvEvent, R.id.cvFacebook, R.id.cvInstagram, R.id.cvLocation,
                R.id.cvSms, R.id.cvSpotify, R.id.cvTelegram, R.id.cvText, R.id.cvTiktok, R.id.cvViber, R.id.cvWeb,
                R.id.cvWhatsapp, R.id.cvWifi, R.id.cvX, R.id.cvYoutube};
        String[] types = {"CONTACT", "EMAIL", "EVENT", "FACEBOOK", "INSTAGRAM", "LOCATION", "SMS", "SPOTIFY", "TELEGRAM",
                "TEXT", "TIKTOK", "VIBER", "WEB", "WHATSAPP", "WIFI", "X", "YOUTUBE"};
        for (int i = 0; i < cards.length; i++) {
            qrTab.requireView().findViewById(cards[i]).performClick();
            // The click starts the activity at once, so the intent is read without idling the
            // looper.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(CreateQrCodeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("QR_TYPE"));
        }

        tabs.getTabAt(1).select();
        // Idling lets the pager move and create the second page's fragment before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof BarcodeFragment);
    }
}
