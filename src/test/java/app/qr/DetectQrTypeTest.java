/*
 * Unit tests pinning detectQrType's labels: scheme or header prefixes in either case, leading
 * spaces, social hosts ahead of the generic web label, and plain text as the fallback.
 */
package app.qr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DetectQrTypeTest {

    @Test
    public void eachPrefixGivesItsType() {
        // Leading spaces are expected to be ignored before the prefix check.
        assertEquals("CONTACT", QrUtilsKt.detectQrType("  BEGIN:VCARD\nFN:Ann\nEND:VCARD"));
        assertEquals("CONTACT", QrUtilsKt.detectQrType("MECARD:N:Ann;;"));
        assertEquals("EMAIL", QrUtilsKt.detectQrType("mailto:a@b.com"));
        assertEquals("EMAIL", QrUtilsKt.detectQrType("MATMSG:TO:a@b.com;SUB:s;BODY:b;;"));
        assertEquals("SMS", QrUtilsKt.detectQrType("sms:555"));
        assertEquals("SMS", QrUtilsKt.detectQrType("SMSTO:555:hi"));
        assertEquals("EVENT", QrUtilsKt.detectQrType("BEGIN:VEVENT\nSUMMARY:x\nEND:VEVENT"));
        assertEquals("LOCATION", QrUtilsKt.detectQrType("geo:10.5,20.3"));
        assertEquals("WIFI", QrUtilsKt.detectQrType("wifi:S:Home;;"));
        assertEquals("APPLICATION", QrUtilsKt.detectQrType("market://details?id=x"));
        assertEquals("WEB", QrUtilsKt.detectQrType("HTTP://example.com"));
        // Text with no known prefix falls back to TEXT.
        assertEquals("TEXT", QrUtilsKt.detectQrType("just text"));
    }

    @Test
    public void socialHostsWinOverTheWebLink() {
        // Each social host is checked before the generic web label, so these https links do not
        // come back as WEB.
        assertEquals("YOUTUBE", QrUtilsKt.detectQrType("https://www.youtube.com/watch?v=a"));
        assertEquals("FACEBOOK", QrUtilsKt.detectQrType("https://www.facebook.com/a"));
        assertEquals("INSTAGRAM", QrUtilsKt.detectQrType("https://www.instagram.com/a"));
        assertEquals("WHATSAPP", QrUtilsKt.detectQrType("https://web.whatsapp.com/send?phone=1"));
        assertEquals("X", QrUtilsKt.detectQrType("https://x.com/a"));
        assertEquals("SPOTIFY", QrUtilsKt.detectQrType("https://open.spotify.com/track/a"));
        assertEquals("TIKTOK", QrUtilsKt.detectQrType("https://www.tiktok.com/@a"));
        // the host tests keep their case: another spelling is a plain web link
        assertEquals("WEB", QrUtilsKt.detectQrType("HTTPS://WWW.YOUTUBE.COM/watch?v=a"));
    }
}
