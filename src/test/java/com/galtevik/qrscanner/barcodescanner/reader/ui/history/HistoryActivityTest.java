/*
 * Robolectric tests for the history screen, which lists saved codes grouped by day on a scanned
 * tab and a generated tab and lets the user select, share, download and delete them. Each test
 * first writes rows through the view model on a worker thread with save, then opens the activity
 * and settles so loading and list layout finish before anything is read. Helpers find a tab's
 * fragment by class and dig the first code row out of nested lists, where an outer list holds one
 * row per day and each day row holds an inner list of codes. Popups and dialogs are reached
 * through Robolectric's shadows after idling the main looper.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.history.GeneratedHistoryFragment;
import app.history.HistoryFragment;
import app.ui.binding.HistoryBinding;
import app.qr.QrUtilsKt;
import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * One day in milliseconds, used to back-date timestamps so codes fall into Today, Yesterday or
     * an older day group.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Saves all codes in order on one worker thread and waits, so the rows exist before the
     * activity loads them; a failed save surfaces as an ExecutionException from get.
     */
    private static void save(CodeContent... codes) throws Exception {
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        Executors.newSingleThreadExecutor().submit(() -> {
            for (CodeContent code : codes) {
                viewModel.saveQrCode(code);
            }
        }).get();
    }

    /**
     * Always 100 steps, each sleeping 10 ms for worker threads and advancing the main looper 100
     * ms, so about 1 s real and 10 s of looper time pass per call.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * setup drives the activity through create, start and resume; the settle afterward lets the
     * history load and the day lists lay out.
     */
    private static HistoryActivity open() throws InterruptedException {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given class and fails the test when that tab has
     * no fragment yet.
     */
    private static <T extends Fragment> T page(HistoryActivity activity, Class<T> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static void showGeneratedTab(HistoryActivity activity) throws InterruptedException {
        // Page 1 is the generated tab; switching without animation and settling lets its fragment
        // attach and load.
        activity.getBinding().viewPager.setCurrentItem(1, false);
        settle();
    }

    private static View firstRow(Fragment page) {
        return firstRow((RecyclerView) page.requireView().findViewById(R.id.rcvHistoryList));
    }

    /**
     * Takes the first laid-out day row, then the first code row of its inner list; getChildAt
     * gives null, and this throws, when nothing is laid out.
     */
    private static View firstRow(RecyclerView days) {
        RecyclerView rows = days.getChildAt(0).findViewById(R.id.rcvHistoryItem);
        return rows.getChildAt(0).findViewById(R.id.itemContainer);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void tabsListTheirCodesByDayNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        long older = now - 3 * DAY;
        // Saved out of time order so that the grouping has to sort days newest first.
        save(new CodeContent("TEXT", "scanned three days ago", "QR_CODE", "scanned", older),
                new CodeContent("TEXT", "scanned today", "QR_CODE", "scanned", now),
                new CodeContent("TEXT", "scanned yesterday", "QR_CODE", "scanned", now - DAY),
                new CodeContent("TEXT", "generated today", "QR_CODE", "generated", now));
        HistoryActivity activity = open();

        HistoryFragment scanned = page(activity, HistoryFragment.class);
        // Four codes give three scanned day groups because the generated code belongs to the other
        // tab.
        assertEquals(3, scanned.dayGroups.size());
        // Today and yesterday come from string resources; older days are formatted as a date, so
        // three days back shows in dd/MM/yyyy form.
        String[] labels = {activity.getString(R.string.Today), activity.getString(R.string.Yesterday), QrUtilsKt.formatDate(older, "dd/MM/yyyy")};
        for (int i = 0; i < 3; i++) {
            DailyHistoryItem day = (DailyHistoryItem) scanned.dayGroups.get(i);
            assertEquals(labels[i], day.dateString);
            assertEquals(1, day.listQrCodeInfoItem.size());
        }
        RecyclerView list = scanned.requireView().findViewById(R.id.rcvHistoryList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Each day row shows its own code.
        String[] contents = {"scanned today", "scanned yesterday", "scanned three days ago"};
        // Only laid-out day rows are children, so the loop checks those and needs at least two.
        assertTrue(list.getChildCount() >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View day = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) day.findViewById(R.id.tvDay)).getText().toString());
            RecyclerView rows = day.findViewById(R.id.rcvHistoryItem);
            assertEquals(contents[i], ((TextView) rows.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        }

        showGeneratedTab(activity);
        GeneratedHistoryFragment generated = page(activity, GeneratedHistoryFragment.class);
        assertEquals(1, generated.dailyGroups.size());
        assertEquals(activity.getString(R.string.Today), generated.dailyGroups.get(0).dateString);
        assertEquals(1, generated.dailyGroups.get(0).listQrCodeInfoItem.size());
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyView() throws Exception {
        HistoryActivity activity = open();
        View scanned = page(activity, HistoryFragment.class).requireView();
        // With no rows, the tab's empty view and the activity's own empty view both show while the
        // list is hidden.
        assertEquals(View.VISIBLE, scanned.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, scanned.findViewById(R.id.rcvHistoryList).getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().llNoData.getVisibility());
    }

    @Test
    public void backLeavesSelectModeFirstThenOnlyThisScreen() throws Exception {
        save(new CodeContent("TEXT", "a code", "QR_CODE", "scanned", System.currentTimeMillis()));
        HistoryActivity activity = open();
        HistoryBinding binding = activity.getBinding();
        // Enters select mode, which swaps the normal header for the selection header with its back
        // icon.
        binding.tvSelect.performClick();
        assertTrue(binding.imgBack.isShown());
        binding.imgBack.performClick();
        assertEquals(View.VISIBLE, binding.cstNoSelect.getVisibility());
        assertEquals(View.GONE, binding.cstSelect.getVisibility());

        binding.tvSelect.performClick();
        binding.tvSelectAll.performClick();
        // Back in select mode only leaves it: the toolbar hides, the header returns and the label
        // drops its count even though everything was selected.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, binding.llToolBar.getVisibility());
        assertEquals(View.VISIBLE, binding.cstNoSelect.getVisibility());
        assertEquals(View.GONE, binding.cstSelect.getVisibility());
        assertEquals(activity.getString(R.string.Select), binding.tvCountSelected.getText().toString());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anItemOpensItsResultScreen() throws Exception {
        long now = System.currentTimeMillis();
        save(new CodeContent("TEXT", "scanned one", "QR_CODE", "scanned", now),
                new CodeContent("TEXT", "generated one", "QR_CODE", "generated", now));
        HistoryActivity activity = open();

        firstRow(page(activity, HistoryFragment.class)).performClick();
        // A tapped row opens its result screen for result, passing the scanned content in the
        // SCAN_RESULT extra.
        Intent scanResult = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanResultActivity.class.getName(), scanResult.getComponent().getClassName());
        assertEquals("scanned one", scanResult.getStringExtra("SCAN_RESULT"));
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, scanResult).setup().get();
        // Opened from history, the scan result screen hides its history button.
        assertEquals(View.GONE, result.findViewById(R.id.imgHistory).getVisibility());

        showGeneratedTab(activity);
        firstRow(page(activity, GeneratedHistoryFragment.class)).performClick();
        Intent generated = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CodeGenerationResultActivity.class.getName(), generated.getComponent().getClassName());
        // The generated row opens the code result screen, built here from the recorded intent,
        // which must load and show the stored content.
        CodeGenerationResultActivity shown = Robolectric.buildActivity(CodeGenerationResultActivity.class, generated).setup().get();
        settle();
        assertEquals("generated one", ((TextView) shown.findViewById(R.id.tvResult)).getText().toString());
    }

    @Test
    public void selectModeSelectsAllAndDeletesTheSelectedAfterConfirm() throws Exception {
        long now = System.currentTimeMillis();
        save(new CodeContent("TEXT", "scanned one", "QR_CODE", "scanned", now),
                new CodeContent("TEXT", "generated one", "QR_CODE", "generated", now - DAY));
        HistoryActivity activity = open();
        HistoryBinding binding = activity.getBinding();

        binding.tvSelect.performClick();
        settle();
        assertEquals(View.VISIBLE, binding.llToolBar.getVisibility());
        // Deleting with nothing selected shows a toast instead of the confirm dialog.
        binding.icDelete.performClick();
        assertEquals(activity.getString(R.string.No_data_selected), ShadowToast.getTextOfLatestToast());

        // In select mode a tap toggles the row's selection instead of opening it, and the label
        // shows the selected number in brackets.
        firstRow(binding.rcvHistoryList).performClick();
        assertEquals(activity.getString(R.string.Select) + " (1)", binding.tvCountSelected.getText().toString());
        // Select all covers both codes, the scanned one today and the generated one yesterday, so
        // the activity's own list holds both kinds.
        binding.tvSelectAll.performClick();
        assertEquals(activity.getString(R.string.Select) + " (2)", binding.tvCountSelected.getText().toString());

        binding.icDelete.performClick();
        // Deletion only happens through the dialog's delete button; afterwards the views show
        // empty and the view model returns null for no row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        settle();
        assertEquals(View.VISIBLE, binding.llNoData.getVisibility());
        assertEquals(View.VISIBLE, binding.cstNoSelect.getVisibility());
        assertEquals(View.VISIBLE, page(activity, HistoryFragment.class).requireView().findViewById(R.id.llNoData).getVisibility());
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        assertNull(Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get());
    }

    @Test
    public void theSelectedAreSharedAsText() throws Exception {
        long now = System.currentTimeMillis();
        save(new CodeContent("TEXT", "first code", "QR_CODE", "scanned", now),
                new CodeContent("TEXT", "second code", "QR_CODE", "generated", now));
        HistoryActivity activity = open();
        HistoryBinding binding = activity.getBinding();
        binding.tvSelect.performClick();
        binding.tvSelectAll.performClick();

        binding.icShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, whose text must hold every selected
        // code.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("first code"));
        assertTrue(text.contains("second code"));
    }

    @Test
    public void theSelectedAreDownloadedAsTxtAndXlsUnderDownload() throws Exception {
        save(new CodeContent("TEXT", "saved code", "QR_CODE", "scanned", System.currentTimeMillis()));
        HistoryActivity activity = open();
        HistoryBinding binding = activity.getBinding();
        binding.tvSelect.performClick();
        binding.tvSelectAll.performClick();
        // Exports land in Download, then the app name, under external storage; the toast after
        // each export carries the written file's full path.
        String folder = new File(Environment.getExternalStorageDirectory(), "Download/" + activity.getString(R.string.app_name)).getAbsolutePath();

        binding.icDownload.performClick();
        settle();
        latestPopup(R.id.tvText).performClick();
        String txt = ShadowToast.getTextOfLatestToast();
        assertTrue(txt, txt.startsWith(folder + "/") && txt.endsWith(".txt"));
        // The text export writes one code per line, each ending with a newline.
        assertEquals("saved code\n", new String(Files.readAllBytes(Paths.get(txt)), StandardCharsets.UTF_8));

        binding.icDownload.performClick();
        settle();
        latestPopup(R.id.tvExcel).performClick();
        String xls = ShadowToast.getTextOfLatestToast();
        assertTrue(xls, xls.startsWith(folder + "/") && xls.endsWith(".xls"));
        // Read back with Apache POI; the content sits in the third cell of the second row of the
        // first sheet.
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
            assertEquals("saved code", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }

    private static View latestPopup(int id) {
        // Idling first lets a just-posted popup show before it is looked up as the application's
        // latest popup.
        shadowOf(Looper.getMainLooper()).idle();
        return ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(id);
    }

    @Test
    public void theItemMenuSavesSharesAndDeletesOneCode() throws Exception {
        save(new CodeContent("TEXT", "menu code", "QR_CODE", "scanned", System.currentTimeMillis()));
        HistoryActivity activity = open();
        HistoryFragment scanned = page(activity, HistoryFragment.class);
        // The menu icon is a sibling of the item container, so it is found through the container's
        // parent.
        View menu = ((View) firstRow(scanned).getParent()).findViewById(R.id.icOpenMenu);

        menu.performClick();
        latestPopup(R.id.llShare).performClick();
        // The share may be launched plainly or for result, so both recorded launches are checked.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        assertEquals("menu code", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        menu.performClick();
        // Save opens the same export popup as the toolbar download, where the text option is then
        // picked.
        latestPopup(R.id.llSave).performClick();
        settle();
        latestPopup(R.id.tvText).performClick();
        String txt = ShadowToast.getTextOfLatestToast();
        assertTrue(txt, txt.endsWith(".txt"));
        assertEquals("menu code\n", new String(Files.readAllBytes(Paths.get(txt)), StandardCharsets.UTF_8));

        menu.performClick();
        latestPopup(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        settle();
        assertEquals(View.VISIBLE, scanned.requireView().findViewById(R.id.llNoData).getVisibility());
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        assertNull(Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get());
    }

    /**
     * Opens a row's menu, picks delete and confirms; callers settle afterward so the removal
     * applies.
     */
    private static void deleteThroughMenu(View row) {
        row.findViewById(R.id.icOpenMenu).performClick();
        latestPopup(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
    }

    @Test
    public void theGeneratedTabAndTheDayListDeleteThroughTheirMenus() throws Exception {
        long now = System.currentTimeMillis();
        save(new CodeContent("TEXT", "first generated", "QR_CODE", "generated", now),
                new CodeContent("TEXT", "second generated", "QR_CODE", "generated", now - 1000));
        HistoryActivity activity = open();
        showGeneratedTab(activity);
        GeneratedHistoryFragment generated = page(activity, GeneratedHistoryFragment.class);

        // Deleting from the generated tab also updates the activity's day list, which keeps only
        // the remaining code.
        deleteThroughMenu(firstRow(generated));
        settle();
        assertEquals(1, generated.dailyGroups.get(0).listQrCodeInfoItem.size());
        assertEquals(1, activity.historyGroups.get(0).listQrCodeInfoItem.size());
        assertEquals("second generated", ((QrCodeInfoItem) activity.historyGroups.get(0).listQrCodeInfoItem.get(0)).qrCodeContent);

        // Deleting the last code through the activity's list empties its groups and also shows the
        // generated tab's empty view.
        deleteThroughMenu(firstRow(activity.getBinding().rcvHistoryList));
        settle();
        assertTrue(activity.historyGroups.isEmpty());
        assertEquals(View.VISIBLE, generated.requireView().findViewById(R.id.llNoData).getVisibility());
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        assertNull(Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get());
    }

    @Test
    public void aDaysIconSelectsTheWholeDayAndAgainClearsIt() throws Exception {
        long now = System.currentTimeMillis();
        save(new CodeContent("TEXT", "today one", "QR_CODE", "scanned", now),
                new CodeContent("TEXT", "today two", "QR_CODE", "generated", now - 1000),
                new CodeContent("TEXT", "yesterday", "QR_CODE", "scanned", now - DAY));
        HistoryActivity activity = open();
        HistoryBinding binding = activity.getBinding();
        binding.tvSelect.performClick();
        settle();

        // The select icon on the first day row selects every code of that day, here today's
        // scanned and generated one, giving two.
        binding.rcvHistoryList.getChildAt(0).findViewById(R.id.icSelect).performClick();
        settle();
        assertEquals(activity.getString(R.string.Select) + " (2)", binding.tvCountSelected.getText().toString());
        // A second tap clears that whole day, so the label returns to plain Select.
        binding.rcvHistoryList.getChildAt(0).findViewById(R.id.icSelect).performClick();
        settle();
        assertEquals(activity.getString(R.string.Select), binding.tvCountSelected.getText().toString());
    }
}
