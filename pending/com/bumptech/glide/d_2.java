package com.bumptech.glide;

import android.content.Context;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App helpers the shrinker placed here: k formats a time, E gives the label of a code type.
 */
public final class d_2 {
    private d_2() {
    }

    /** Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale. */
    public static String k(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The localized label of a result type ("WEB", "WIFI", ...); unknown types read as Text. */
    public static String E(Context context, String type) {
        int res;
        switch (type == null ? "" : type) {
            case "BARCODE": res = R.string.Product; break;
            case "CONTACT": res = R.string.Contact; break;
            case "WEB": res = R.string.Link_web; break;
            case "WIFI": res = R.string.Wifi; break;
            case "EMAIL": res = R.string.Email; break;
            case "SMS": res = R.string.SMS; break;
            case "EVENT": res = R.string.Calendar; break;
            case "LOCATION": res = R.string.Map; break;
            case "FACEBOOK": res = R.string.Facebook; break;
            case "YOUTUBE": res = R.string.Youtube; break;
            case "SPOTIFY": res = R.string.Spotify; break;
            case "INSTAGRAM": res = R.string.Instagram; break;
            case "X": res = R.string.X; break;
            case "WHATSAPP": res = R.string.Whatsapp; break;
            case "TELEGRAM": res = R.string.Telegram; break;
            case "TIKTOK": res = R.string.Tiktok; break;
            case "VIBER": res = R.string.Viber; break;
            case "APPLICATION": res = R.string.Application; break;
            default: res = R.string.Text; break;
        }
        return context.getString(res);
    }
}
