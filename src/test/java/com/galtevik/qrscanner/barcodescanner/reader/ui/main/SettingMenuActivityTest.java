/*
 * Checks each settings menu row against the intent it starts, then the rate flow. Pressing the
 * rate button opens the store page, and a menu built afterwards hides the rate row.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import bindings.SettingMenuBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingMenuActivityTest {

    @Test
    public void menuItemsOpenTheirScreensAndBackCloses() {
        SettingMenuActivity menu = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        SettingMenuBinding binding = (SettingMenuBinding) menu.getBinding();

        // Each row is clicked and the next started intent is read at once, so every check sees
        // only that row's start.
        binding.languageItem.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Share wraps ACTION_SEND in a chooser, and only the ending of the text, the app's store
        // id, is checked.
        binding.shareItem.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + menu.getPackageName()));

        // Privacy and more apps open URLs kept in string resources, so the test reads the same
        // resources rather than fixed strings.
        binding.privacyItem.performClick();
        assertEquals(menu.getString(R.string.privacy_policy_url), shadowOf(menu).getNextStartedActivity().getDataString());
        binding.feedbackItem.performClick();
        // Feedback opens a bare mailto: with no address in its data.
        assertEquals("mailto:", shadowOf(menu).getNextStartedActivity().getDataString());
        binding.moreAppsItem.performClick();
        assertEquals(menu.getString(R.string.more_apps_url), shadowOf(menu).getNextStartedActivity().getDataString());

        binding.backItem.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aHighRatingOpensTheStorePageAndHidesRateFromThenOn() {
        SettingMenuActivity menu = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        ((SettingMenuBinding) menu.getBinding()).rateItem.performClick();
        // Pressing btn_rate in the dialog the rate row opened must start the market details page
        // for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + menu.getPackageName(), shadowOf(menu).getNextStartedActivity().getDataString());

        // A second menu built fresh in the same test must hide the rate row, so the rated state is
        // kept outside the first activity.
        SettingMenuActivity again = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        assertEquals(View.GONE, ((SettingMenuBinding) again.getBinding()).rateItem.getVisibility());
    }
}
