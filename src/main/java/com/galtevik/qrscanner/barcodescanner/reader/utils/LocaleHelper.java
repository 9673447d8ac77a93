/*
 * Switches the process default locale and the given context's resource configuration to a language
 * code, so later string lookups through those resources use it.
 */
package com.galtevik.qrscanner.barcodescanner.reader.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the app language chosen on the language screen. */
public final class LocaleHelper {
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes this Resources object in place; text already on screen stays as it was until
        // views are inflated again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
