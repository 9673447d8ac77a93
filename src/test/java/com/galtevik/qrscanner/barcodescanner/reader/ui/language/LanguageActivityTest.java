/*
 * Runs the first-run path of language choice. Opened with from_splash, the screen hides back and
 * keeps done disabled until a row is picked. Done then stores the chosen language code and starts
 * the intro.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageActivityBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.intro.IntroActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void firstRunChoosesLanguageAndGoesToIntro() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("from_splash", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // Three seconds of looper time let delayed start-up work finish before the buttons are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LanguageActivityBinding binding = (LanguageActivityBinding) activity.getBinding();
        assertEquals(View.GONE, binding.btnBack.getVisibility());
        assertFalse(binding.btnDone.isEnabled());

        RecyclerView list = binding.lvLanguage;
        // A RecyclerView that has had no layout pass has no view holders. It is measured and laid
        // out by hand at 1000 by 2000 so that row 2 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 2 of the five is the row the test expects to store "es".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.btnDone.isEnabled());

        binding.btnDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice lands in app_prefs under pref_current_language.
        assertEquals("es", activity.getSharedPreferences("app_prefs", 0).getString("pref_current_language", null));
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
