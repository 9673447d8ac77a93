/*
 * Wraps content in a ZXing Result so VCardResultParser can read it, then copies the fields the app
 * shows into a plain VCard. Phone and email arrays become lists, and multi-value names and
 * addresses are cut to their first entry.
 */
package app.vcard;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.VCardResultParser;

import java.util.Arrays;
import java.util.List;

/** Reads a "BEGIN:VCARD" text with ZXing's vCard parser. */
public final class VCardParser {
    /** A contact read from a vCard; a value is null when the card lacks it. */
    public static final class VCard {
        public String name;
        public String company;
        public List<String> telephones;
        public List<String> emails;
        public String address;
        public String im;
    }

    /** Null when the text is not a vCard. */
    public static VCard parse(String content) {
        // No raw bytes or result points are passed; the Result is only tagged with the QR_CODE
        // format.
        AddressBookParsedResult result = new VCardResultParser().parse(new Result(content, null, null, BarcodeFormat.QR_CODE));
        // The parser gives null for text that is not a vCard, and parse passes that null on.
        if (result == null) {
            return null;
        }
        VCard card = new VCard();
        card.name = first(result.getNames());
        card.company = result.getOrg();
        // Arrays.asList returns a fixed-size list backed by the parser's array, so adding to
        // telephones or emails throws.
        card.telephones = result.getPhoneNumbers() == null ? null : Arrays.asList(result.getPhoneNumbers());
        card.emails = result.getEmails() == null ? null : Arrays.asList(result.getEmails());
        card.address = first(result.getAddresses());
        card.im = result.getInstantMessenger();
        return card;
    }

    static String first(String[] values) {
        // For example, names {"Ann", "A. B."} yield "Ann", and a null or empty array yields null.
        return values == null || values.length == 0 ? null : values[0];
    }
}
