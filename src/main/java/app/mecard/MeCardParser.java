/*
 * Turns raw scanned text into a MeCard. It rewrites the prefix, runs ZXing's
 * AddressBookDoCoMoResultParser over a made-up QR Result, and copies the first value of each
 * multi-valued field.
 */
package app.mecard;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookDoCoMoResultParser;
import com.google.zxing.client.result.AddressBookParsedResult;

import java.util.Arrays;
import java.util.List;

/** Reads a "MECARD:" text with ZXing's MeCard parser. */
public final class MeCardParser {
    /** A contact read from a MeCard; a value is null when the card lacks it. */
    public static final class MeCard {
        public String name;
        public String address;
        public String email;
        public List<String> phones;
        public String note;
        /** The instant-messaging handle; a MeCard read by ZXing carries none, so it stays null. */
        public String im;
    }

    /** Null when the text is not a MeCard; the prefix may be in any case. */
    public static MeCard parse(String content) {
        // A prefix in any case reaches the parser as "MECARD:", so "mecard:N:Ann;;" becomes
        // "MECARD:N:Ann;;". Text shorter than 7 characters fails regionMatches and passes through
        // unchanged.
        String text = content.regionMatches(true, 0, "MECARD:", 0, 7) ? "MECARD:" + content.substring(7) : content;
        // Only the text matters here: raw bytes and result points are null, and the format is
        // fixed to QR_CODE.
        AddressBookParsedResult result = new AddressBookDoCoMoResultParser().parse(new Result(text, null, null, BarcodeFormat.QR_CODE));
        if (result == null) {
            return null;
        }
        MeCard card = new MeCard();
        card.name = first(result.getNames());
        card.address = first(result.getAddresses());
        card.email = first(result.getEmails());
        // phones keeps every number in ZXing's order, as a fixed-size list view of the array.
        card.phones = result.getPhoneNumbers() == null ? null : Arrays.asList(result.getPhoneNumbers());
        card.note = result.getNote();
        return card;
    }

    private static String first(String[] values) {
        // Null and empty arrays both map to null.
        return values == null || values.length == 0 ? null : values[0];
    }
}
