/*
 * Walks the intro pager by pressing each page's next button. It expects four pages and, once the
 * pages run out, a start of PermissionActivity plus a stored flag that the intro was shown.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import bindings.IntroBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void nextThroughThePagesThenPermissionOnFirstRun() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // A second of looper time lets the pager attach its first page fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        IntroBinding binding = (IntroBinding) activity.getBinding();
        int pages = binding.viewPager2.getAdapter().getItemCount();
        assertEquals(4, pages);
        Intent next = null;
        // Each pass first checks that the pager is on page i, so every next press must advance
        // exactly one page. The loop stops once an activity has been started.
        for (int i = 0; i < pages && next == null; i++) {
            assertEquals(i, binding.viewPager2.getCurrentItem());
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so this finds the
            // fragment at position i.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager2.getAdapter().getItemId(i));
            page.requireView().findViewById(R.id.tvGaldaRoNext).performClick();
            // Gives the page change and any posted start a second to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.getSharedPreferences("app_prefs", 0).getBoolean("pref_showed_start_intro", false));
    }
}
