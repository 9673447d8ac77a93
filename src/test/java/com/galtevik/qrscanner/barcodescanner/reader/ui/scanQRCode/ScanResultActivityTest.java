/*
 * Feeds ScanResultActivity one scanned text at a time. Each test checks the type label and result
 * text shown, and the intent or system call that the shared llAction button starts. show() builds
 * a fresh activity from newIntent with QR_CODE and a fixed timestamp, so a test can show a second
 * input partway through. Inputs cover web and social links, Wi-Fi, SMS, geo, mailto, vCard and
 * vEvent text, including escapes, bare keys and a pinned time zone.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.TextView;

import java.util.TimeZone;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    private ScanResultActivity show(String text) {
        Intent intent = ScanResultActivity.newIntent(RuntimeEnvironment.getApplication(), text, "QR_CODE", 1_700_000_000_000L);
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        // Idling runs the posted work that fills in the result views before any check reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a TextView's current text as a plain String for equality checks.
     */
    private static String text(ScanResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void webLinkShowsAndOpensTheBrowser() {
        ScanResultActivity activity = show("https://example.com/page");
        assertEquals(activity.getString(R.string.Link_web), text(activity, R.id.tvResultType));
        assertEquals("https://example.com/page", text(activity, R.id.tvResult));
        // For a web link the action button is labelled Open and starts ACTION_VIEW on the exact
        // URL.
        assertEquals(activity.getString(R.string.Open), text(activity, R.id.tvAction));

        activity.findViewById(R.id.llAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/page", next.getDataString());
    }

    @Test
    public void copySharesAndHistory() {
        ScanResultActivity activity = show("plain words");
        assertEquals(activity.getString(R.string.Text), text(activity, R.id.tvResultType));

        activity.findViewById(R.id.llCopy).performClick();
        // The clip must hold the raw text, and a Copied toast must confirm the copy.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("plain words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.Copied), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("plain words", send.getStringExtra(Intent.EXTRA_TEXT));

        // The history icon leads to search from this screen as well.
        activity.findViewById(R.id.imgHistory).performClick();
        assertEquals(SearchHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialLinkIsLabelledAndOpened() {
        // Links on known hosts get their own label in place of Link_web, yet the action still
        // opens the exact URL.
        ScanResultActivity activity = show("https://www.youtube.com/watch?v=abc123");
        assertEquals(activity.getString(R.string.Youtube), text(activity, R.id.tvResultType));
        activity.findViewById(R.id.llAction).performClick();
        assertEquals("https://www.youtube.com/watch?v=abc123", shadowOf(activity).getNextStartedActivity().getDataString());

        activity = show("https://x.com/someone");
        assertEquals(activity.getString(R.string.X), text(activity, R.id.tvResultType));
        activity.findViewById(R.id.llAction).performClick();
        assertEquals("https://x.com/someone", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowerCaseWifiIsParsedAndConnects() {
        // The Java literal is the text wifi:S:Home;T:WPA;P:se\;c\,ret;; so the prefix is lower
        // case. The password's backslash-escaped ; and , must come out as se;c,ret.
        ScanResultActivity activity = show("wifi:S:Home;T:WPA;P:se\\;c\\,ret;;");
        assertEquals(activity.getString(R.string.Wifi), text(activity, R.id.tvResultType));
        // Shown as SSID, password and security type, one per line.
        assertEquals("Home\nse;c,ret\nWPA", text(activity, R.id.tvResult));

        activity.findViewById(R.id.llAction).performClick();
        // Connecting is checked by counting network callbacks registered with ConnectivityManager,
        // since no activity is started.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());

        // an open network is asked for without a passphrase
        activity = show("WIFI:S:Cafe;T:nopass;;");
        activity.findViewById(R.id.llAction).performClick();
        // The count is read on the first activity's manager and reaches 2, so both requests are
        // registered in one place. The nopass network still counts as a request.
        assertEquals(2, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    @Test
    public void smsOpensTheMessageApp() {
        // Only the first two colons split the text, so the body keeps 10:30 intact.
        ScanResultActivity activity = show("SMSTO:5551234:Meet at 10:30");
        assertEquals(activity.getString(R.string.SMS), text(activity, R.id.tvResultType));
        // The number and body are shown on two lines, and the body line keeps a leading space.
        assertEquals("5551234\n Meet at 10:30", text(activity, R.id.tvResult));
        activity.findViewById(R.id.llAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        // The intent's data is lower-case smsto: with the number alone, and the body travels in
        // sms_body.
        assertEquals("smsto:5551234", next.getDataString());
        assertEquals("Meet at 10:30", next.getStringExtra("sms_body"));
    }

    @Test
    public void locationOpensTheMap() {
        ScanResultActivity activity = show("geo:10.5,20.25");
        assertEquals(activity.getString(R.string.Map), text(activity, R.id.tvResultType));
        activity.findViewById(R.id.llAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The data gains a q= query that repeats the coordinates, giving
        // geo:10.5,20.25?q=10.5,20.25.
        assertEquals("geo:10.5,20.25?q=10.5,20.25", next.getDataString());
    }

    @Test
    public void emailOpensTheMailApp() {
        ScanResultActivity activity = show("mailto:ann@example.com?subject=Hi&body=There");
        assertEquals(activity.getString(R.string.Email), text(activity, R.id.tvResultType));
        // Each part shows as "key : value" on its own newline-terminated line. The "to" value is
        // taken from before the question mark.
        assertEquals("to : ann@example.com\nsubject : Hi\nbody : There\n", text(activity, R.id.tvResult));
        activity.findViewById(R.id.llAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        // The intent gets the scanned text unchanged as its data.
        assertEquals("mailto:ann@example.com?subject=Hi&body=There", next.getDataString());

        // a bare key, a stray percent sign and an '=' inside a value are shown as written
        activity = show("mailto:ann@example.com?subject=50%&cc&body=x=y");
        // From subject=50%&cc&body=x=y, the value 50% stays undecoded and cc, having no =, gets an
        // empty value. body splits only at its first =, giving x=y.
        assertEquals("to : ann@example.com\nsubject : 50%\ncc : \nbody : x=y\n", text(activity, R.id.tvResult));
    }

    @Test
    public void contactIsAddedToTheContacts() {
        // The vCard's N, TEL and EMAIL lines map onto the contacts insert extras NAME, PHONE and
        // EMAIL.
        ScanResultActivity activity = show("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nEMAIL:ann@example.com\nTEL:5551234\nEND:VCARD");
        assertEquals(activity.getString(R.string.Contact), text(activity, R.id.tvResultType));
        activity.findViewById(R.id.llAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, next.getAction());
        assertEquals("Ann Lee", next.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("5551234", next.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@example.com", next.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    public void eventIsAddedToTheCalendar() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is pinned to GMT+02:00 so the shown times are fixed. It is restored in
        // finally so later tests see the usual zone even if an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            ScanResultActivity activity = show("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20240507T090000Z\nDTEND:20240507T100000Z\nDESCRIPTION:Cake\nEND:VEVENT");
            assertEquals(activity.getString(R.string.Calendar), text(activity, R.id.tvResultType));
            // times marked Z are UTC: 09:00 UTC shows as 11:00 two hours east
            assertEquals("Party\nCake\n11:00:00 07/05/2024 - 12:00:00 07/05/2024", text(activity, R.id.tvResult));
            activity.findViewById(R.id.llAction).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_EDIT, next.getAction());
            assertEquals("Party", next.getStringExtra(CalendarContract.Events.TITLE));
            assertEquals("Cake", next.getStringExtra(CalendarContract.Events.DESCRIPTION));
            // 2024-05-07 00:00 UTC is 1,715,040,000 s. Adding 9 h (32,400 s) gives
            // 1,715,072,400,000 ms for the start, and the 10:00 end is 3,600,000 ms later.
            assertEquals(1_715_072_400_000L, next.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
            assertEquals(1_715_076_000_000L, next.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

            // an all-day event gives its date alone
            activity = show("BEGIN:VEVENT\nSUMMARY:Holiday\nDTSTART;VALUE=DATE:20240507\nEND:VEVENT");
            // A date-only DTSTART shows as 00:00:00 on that date. With no DTEND the part after the
            // dash is empty, and with no DESCRIPTION no line is shown for it.
            assertEquals("Holiday\n00:00:00 07/05/2024 - ", text(activity, R.id.tvResult));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
