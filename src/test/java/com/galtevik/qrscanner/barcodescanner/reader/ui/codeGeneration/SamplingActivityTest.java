/*
 * Robolectric tests for the code design screen: picking colors, a logo and a template, storing
 * them on the saved code row, and handing the result back to the screen that shows the generated
 * code. Rows are written and read through the view model on a worker thread via io. Between steps,
 * settle alternates real sleeps with main-looper idling so that background work and posted UI
 * updates both get to run. Pager pages are reached through list, which switches the page and looks
 * the page fragment up by tag. pick taps an item on such a page, and every interaction is followed
 * by a settle before anything is asserted.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SamplingActivityTest {

    /**
     * Runs the job on a fresh single worker thread and blocks until it returns, so view-model
     * database calls happen off the main thread while the test still gets the value, or the job's
     * exception wrapped by get.
     */
    private static <T> T io(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    /**
     * Each step sleeps 10 ms of real time so worker threads can progress, then advances the paused
     * main looper by 100 ms; settle(30) thus allows about 300 ms real and 3 s of looper time.
     */
    private static void settle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The list with the given id on the pager's given page, once that page shows. */
    private static RecyclerView list(SamplingActivity activity, int page, int list) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        // The page fragment is only attached after the pager lays the page out, so the lookup
        // below needs the looper to run first.
        settle(5);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which
        // defaults to the position, so page 2 is found as "f2"; requireView throws if the page has
        // no view yet.
        View pageView = activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
        return pageView.findViewById(list);
    }

    /** Taps the item at position on the pager's given page; child is the tapped view's id, or 0 for the item itself. */
    private static void pick(SamplingActivity activity, int page, int list, int position, int child) throws Exception {
        RecyclerView recycler = list(activity, page, list);
        // Gives null, and so a NullPointerException here, when that position is not laid out.
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? item : item.findViewById(child)).performClick();
        settle(2);
    }

    @Test
    public void choicesAreStoredAndShownOnTheGeneratedCode() throws Exception {
        // Built on the same application database the activities open, so rows saved here are the
        // rows they load.
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        CodeContent row = io(() -> {
            viewModel.saveQrCode(new CodeContent("TEXT", "design me", "QR_CODE", "generated", System.currentTimeMillis()));
            return viewModel.getQrCodeInfos();
        });
        CodeGenerationResultActivity result = Robolectric.buildActivity(CodeGenerationResultActivity.class,
                CodeGenerationResultActivity.createIntent(RuntimeEnvironment.getApplication(), row.id, true, false)).setup().get();
        settle(30);
        assertEquals(View.GONE, result.findViewById(R.id.imgLogo).getVisibility());

        result.findViewById(R.id.imgSampling).performClick();
        // Robolectric only records the launch, so the intent is captured here and the design
        // screen is built from it below.
        ShadowActivity.IntentForResult started = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(SamplingActivity.class.getName(), started.intent.getComponent().getClassName());

        SamplingActivity sampling = Robolectric.buildActivity(SamplingActivity.class, started.intent).setup().get();
        settle(30);
        // The position picked on page 0 ends up in backColor and the one on page 1 in frontColor,
        // as the stored values asserted after saving show.
        pick(sampling, 0, R.id.rcvColors, 3, R.id.rlFillColor);
        pick(sampling, 1, R.id.rcvColors, 6, R.id.rlFillColor);
        pick(sampling, 2, R.id.rcvLogos, 2, R.id.cvItemLogo);
        pick(sampling, 3, R.id.rcvTemplate, 1, 0);
        assertEquals(View.VISIBLE, sampling.findViewById(R.id.imgLogo).getVisibility());
        assertEquals(View.VISIBLE, sampling.findViewById(R.id.imgTemplate).getVisibility());

        sampling.findViewById(R.id.ivDone).performClick();
        // Saving completes asynchronously, so this polls up to 300 single settle steps, roughly 3
        // s of real time, until the screen finishes.
        for (int i = 0; i < 300 && !sampling.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(sampling.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sampling).getResultCode());
        CodeContent stored = io(viewModel::getQrCodeInfos);
        assertEquals(row.id, stored.id);
        assertEquals("#F44336", stored.backColor);
        assertEquals("#3F51B5", stored.frontColor);
        assertEquals(Integer.valueOf(R.drawable.logo_facebook), stored.logo);
        assertEquals(Integer.valueOf(R.drawable.template_1), stored.template);

        // Delivers the result by hand because the design screen was never started from this one;
        // the result screen must then reload the row and show logo and template.
        shadowOf(result).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle(30);
        assertEquals(View.VISIBLE, result.findViewById(R.id.imgLogo).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.imgTemplate).getVisibility());
    }

    /**
     * Reads the swatch color from the fill view's background, which must be a GradientDrawable or
     * the cast fails.
     */
    private static int swatch(RecyclerView.ViewHolder holder) {
        return ((GradientDrawable) holder.itemView.findViewById(R.id.rlFillColor).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachItemShowsItsOwnEntryAlsoWhenItsViewIsReused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SamplingActivity.class).putExtra("id", -1);
        SamplingActivity sampling = Robolectric.buildActivity(SamplingActivity.class, intent).setup().get();
        settle(30);
        RecyclerView colors = list(sampling, 0, R.id.rcvColors);
        // Position 0 is the no-color entry, followed by black and white entries.
        assertEquals(Color.BLACK, swatch(colors.findViewHolderForAdapterPosition(1)));
        assertEquals(Color.WHITE, swatch(colors.findViewHolderForAdapterPosition(2)));
        // The no-color entry's view reused for a color shows that color.
        RecyclerView.ViewHolder noColor = colors.findViewHolderForAdapterPosition(0);
        // Binding a holder straight to another position mimics view reuse, checking that a bind
        // overwrites the earlier entry's look.
        colors.getAdapter().bindViewHolder(noColor, 3);
        assertEquals(Color.parseColor("#F44336"), swatch(noColor));

        // The upload entry's view reused for a logo shows the logo card.
        RecyclerView logos = list(sampling, 2, R.id.rcvLogos);
        RecyclerView.ViewHolder upload = logos.findViewHolderForAdapterPosition(1);
        logos.getAdapter().bindViewHolder(upload, 2);
        assertEquals(View.VISIBLE, upload.itemView.findViewById(R.id.cvItemLogo).getVisibility());
        assertEquals(View.GONE, upload.itemView.findViewById(R.id.cvItemLogoUpload).getVisibility());
    }

    @Test
    public void galleryPictureBecomesTheLogo() throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        CodeContent row = io(() -> {
            viewModel.saveQrCode(new CodeContent("TEXT", "with a picture", "QR_CODE", "generated", System.currentTimeMillis()));
            return viewModel.getQrCodeInfos();
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SamplingActivity.class).putExtra("id", (int) row.id);
        SamplingActivity sampling = Robolectric.buildActivity(SamplingActivity.class, intent).setup().get();
        settle(30);
        // Tapping the upload card starts a picker for result; the picker's answer is fed back
        // below as a content URI.
        pick(sampling, 2, R.id.rcvLogos, 1, R.id.cvItemLogoUpload);
        ShadowActivity.IntentForResult picker = shadowOf(sampling).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/picker/0/photo/7");
        shadowOf(sampling).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        settle(2);
        assertEquals(View.VISIBLE, sampling.findViewById(R.id.imgLogo).getVisibility());

        sampling.findViewById(R.id.ivDone).performClick();
        for (int i = 0; i < 300 && !sampling.isFinishing(); i++) {
            settle(1);
        }
        CodeContent stored = io(viewModel::getQrCodeInfos);
        // A picked picture is stored as the image URI and leaves no resource logo.
        assertEquals(picture, stored.image);
        assertEquals(null, stored.logo);
    }
}
