/*
 * Walks each CreateQrCodeActivity form through its checks and its output. form builds a form for
 * one QR_TYPE, and type fills a field. refused taps Done and asserts nothing opened; warned and
 * toasted add a check on a warning view or on the latest toast. saved taps Done, waits for
 * CodeGenerationResultActivity, and returns the stored row after matching it against the intent.
 * urlForm runs the shared link-form sequence: empty, then a link to the wrong site, then a good
 * one. Each test ends by comparing the exact text stored for the code.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.qrcode.model.CodeContent;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import data.DatabaseHolder;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One case a QR form: its checks stop a bad input, a good one is saved and opens the generated code. */
@RunWith(RobolectricTestRunner.class)
public class CreateQrFormsTest {

    private CreateQrCodeActivity form(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQrCodeActivity.class).putExtra("QR_TYPE", type);
        CreateQrCodeActivity activity = Robolectric.buildActivity(CreateQrCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(CreateQrCodeActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Done with bad input: nothing is opened. */
    private static void refused(CreateQrCodeActivity activity) throws Exception {
        // Twenty rounds of a 10 ms sleep plus 100 ms of looper time give a wrongly accepted input
        // time to start an activity before the null check.
        activity.findViewById(R.id.ivDone).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void warned(CreateQrCodeActivity activity, int warning) throws Exception {
        refused(activity);
        assertEquals(View.VISIBLE, activity.findViewById(warning).getVisibility());
    }

    private static void toasted(CreateQrCodeActivity activity, int message) throws Exception {
        refused(activity);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Done with good input: the saved row, checked against the generated-code screen's intent. */
    private static CodeContent saved(CreateQrCodeActivity activity, String type) throws Exception {
        // Polls as refused does but for up to 300 rounds, stopping as soon as an activity has been
        // started.
        activity.findViewById(R.id.ivDone).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CodeGenerationResultActivity.class.getName(), next.getComponent().getClassName());
        QrInfoViewModel viewModel = new QrInfoViewModel(new DatabaseHolder(RuntimeEnvironment.getApplication()));
        // The row getQrCodeInfos returns must be the one the intent names: same id, the form's
        // type as resultType, and style "generated".
        CodeContent row = Executors.newSingleThreadExecutor().submit(viewModel::getQrCodeInfos).get();
        assertEquals((int) row.id, next.getIntExtra("id", -1));
        assertEquals(type, row.resultType);
        assertEquals("generated", row.style);
        return row;
    }

    private static String urlForm(String type, int field, String bad, String good) throws Exception {
        // form is an instance method, so this static helper makes a throwaway instance to call it.
        CreateQrCodeActivity activity = new CreateQrFormsTest().form(type);
        // Done on the empty form shows tvWarning. A link on the wrong site then gets the
        // Invalid_url_format toast, and only the right site's link is saved.
        warned(activity, R.id.tvWarning);
        type(activity, field, bad);
        toasted(activity, R.string.Invalid_url_format);
        type(activity, field, good);
        return saved(activity, type).qrCodeContent;
    }

    @Test
    public void contact() throws Exception {
        CreateQrCodeActivity activity = form("CONTACT");
        // With nothing typed, both the name and phone warnings show.
        warned(activity, R.id.tvWarningName);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWarningPhone).getVisibility());
        type(activity, R.id.edtName, "Ann Lee");
        type(activity, R.id.edtTelephone, "5551234");
        type(activity, R.id.edtEmail, "not an address");
        toasted(activity, R.string.Invalid_email_format);
        type(activity, R.id.edtEmail, "ann@example.com");
        // The vCard lists N, EMAIL and TEL in that order, whatever order the fields were filled
        // in.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nEMAIL:ann@example.com\nTEL:5551234\nEND:VCARD", saved(activity, "CONTACT").qrCodeContent);
    }

    @Test
    public void email() throws Exception {
        CreateQrCodeActivity activity = form("EMAIL");
        warned(activity, R.id.tvWarningEmail);
        // "ann@", with nothing after the at sign, is refused by the email format check.
        type(activity, R.id.edtEmail, "ann@");
        toasted(activity, R.string.Invalid_email_format);
        type(activity, R.id.edtEmail, "ann@example.com");
        type(activity, R.id.edtSubject, "Hi there");
        // The space in the subject is sent as %20, and the body parameter is kept even when empty.
        assertEquals("mailto:ann@example.com?subject=Hi%20there&body=", saved(activity, "EMAIL").qrCodeContent);
    }

    @Test
    public void eventWithItsPickedDates() throws Exception {
        CreateQrCodeActivity activity = form("EVENT");
        warned(activity, R.id.tvWarningStartDate);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWarningEndDate).getVisibility());
        type(activity, R.id.edtEvent, "Party");
        activity.findViewById(R.id.edtStartDate).performClick();
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May; the fields show day/month/year, giving
        // 7/5/2024 and 8/5/2024.
        start.updateDate(2024, 4, 7);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.edtEndDate).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(2024, 4, 8);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7/5/2024", ((EditText) activity.findViewById(R.id.edtStartDate)).getText().toString());
        assertEquals("8/5/2024", ((EditText) activity.findViewById(R.id.edtEndDate)).getText().toString());
        activity.findViewById(R.id.edtStartTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picked times are local: no Z marks them as UTC.
        String content = saved(activity, "EVENT").qrCodeContent;
        // The picked 9:30 start gives DTSTART 20240507T093000. No end time is picked, so the
        // pattern accepts any hours and minutes for DTEND with seconds 00, and (?s).* lets the
        // rest span lines.
        assertEquals(true, content.matches("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20240507T093000\nDTEND:20240508T\\d{4}00\n(?s).*"));
    }

    @Test
    public void facebook() throws Exception {
        assertEquals("https://www.facebook.com/ann", urlForm("FACEBOOK", R.id.edtUrlFacebook, "https://example.com/ann", "https://www.facebook.com/ann"));
    }

    @Test
    public void instagram() throws Exception {
        assertEquals("https://instagram.com/ann", urlForm("INSTAGRAM", R.id.edtUrlInstagram, "https://example.com/ann", "https://instagram.com/ann"));
    }

    @Test
    public void location() throws Exception {
        CreateQrCodeActivity activity = form("LOCATION");
        type(activity, R.id.edtLatitude, "10.5");
        // "east" is not a number, so even with the latitude filled the form shows tvWarning and
        // saves nothing.
        type(activity, R.id.edtLongitude, "east");
        warned(activity, R.id.tvWarning);
        type(activity, R.id.edtLongitude, "20.25");
        // Both values appear twice: once in geo:10.5,20.25 and again after ?q=.
        assertEquals("geo:10.5,20.25?q=10.5,20.25", saved(activity, "LOCATION").qrCodeContent);
    }

    @Test
    public void sms() throws Exception {
        CreateQrCodeActivity activity = form("SMS");
        warned(activity, R.id.tvWarningPhone);
        type(activity, R.id.edtPhone, "5551234");
        type(activity, R.id.edtMessage, "Hello");
        // SMSTO:, then the phone, a colon and the message.
        assertEquals("SMSTO:5551234:Hello", saved(activity, "SMS").qrCodeContent);
    }

    @Test
    public void spotify() throws Exception {
        assertEquals("https://open.spotify.com/track/1", urlForm("SPOTIFY", R.id.edtUrlSpotify, "https://example.com/1", "https://open.spotify.com/track/1"));
    }

    @Test
    public void telegram() throws Exception {
        // A plain http t.me link is accepted for Telegram.
        assertEquals("http://t.me/ann", urlForm("TELEGRAM", R.id.edtUrlTelegram, "https://example.com/ann", "http://t.me/ann"));
    }

    @Test
    public void tiktok() throws Exception {
        assertEquals("https://www.tiktok.com/@ann", urlForm("TIKTOK", R.id.edtUrlTiktok, "https://example.com/ann", "https://www.tiktok.com/@ann"));
    }

    @Test
    public void viber() throws Exception {
        assertEquals("https://www.viber.com/ann", urlForm("VIBER", R.id.edtUrl, "https://example.com/ann", "https://www.viber.com/ann"));
    }

    @Test
    public void webLink() throws Exception {
        CreateQrCodeActivity activity = form("WEB");
        type(activity, R.id.edtLinkWeb, "example.com");
        toasted(activity, R.string.Invalid_url_format);
        type(activity, R.id.edtLinkWeb, "https://example.com");
        assertEquals("https://example.com", saved(activity, "WEB").qrCodeContent);
    }

    @Test
    public void whatsapp() throws Exception {
        // A wa.me short link is refused; only the whatsapp.com address passes.
        assertEquals("https://www.whatsapp.com/ann", urlForm("WHATSAPP", R.id.edtUrlWhatsapp, "https://wa.me/ann", "https://www.whatsapp.com/ann"));
    }

    @Test
    public void wifi() throws Exception {
        CreateQrCodeActivity activity = form("WIFI");
        warned(activity, R.id.tvWarningSsid);
        type(activity, R.id.edtSsid, "Home");
        // The ; and , in the password are escaped with a backslash in the saved string, so
        // se;c,ret becomes se\;c\,ret.
        type(activity, R.id.edtPassword, "se;c,ret");
        ((Spinner) activity.findViewById(R.id.spNetworkType)).setSelection(1);
        // Spinner entry 1 gives T:WPA; idling lets the selection listener run before Done is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WIFI:S:Home;P:se\\;c\\,ret;T:WPA;", saved(activity, "WIFI").qrCodeContent);
    }

    @Test
    public void openWifiHasNoPassword() throws Exception {
        CreateQrCodeActivity activity = form("WIFI");
        type(activity, R.id.edtSsid, "Cafe");
        type(activity, R.id.edtPassword, "left over");
        ((Spinner) activity.findViewById(R.id.spNetworkType)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 3 is the open network: it clears and disables the password field, and the stored
        // string has T:nopass and no P: part.
        EditText password = activity.findViewById(R.id.edtPassword);
        assertEquals("", password.getText().toString());
        assertEquals(false, password.isEnabled());
        assertEquals("WIFI:S:Cafe;T:nopass;", saved(activity, "WIFI").qrCodeContent);
    }

    @Test
    public void x() throws Exception {
        // A twitter.com link is refused for X; x.com passes.
        assertEquals("https://x.com/ann", urlForm("X", R.id.edtUrlX, "https://twitter.com/ann", "https://x.com/ann"));
    }

    @Test
    public void youtube() throws Exception {
        // The youtu.be short form is refused; only the youtube.com watch link passes.
        assertEquals("https://www.youtube.com/watch?v=a", urlForm("YOUTUBE", R.id.edtUrl, "https://youtu.be/a", "https://www.youtube.com/watch?v=a"));
    }
}
