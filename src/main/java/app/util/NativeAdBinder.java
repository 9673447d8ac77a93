/*
 * Static helpers the create forms use to read and test EditText content. The constructor is
 * private, so the class is never instantiated.
 */
package app.util;

import android.widget.EditText;

/**
 * Small text helpers of the create forms: the field text as typed (not trimmed), a prefix test on
 * it, and a builder seeded with several parts.
 */
public final class NativeAdBinder {
    private NativeAdBinder() {
    }

    public static String textOf(EditText editText) {
        // getText returns an Editable, and String.valueOf turns a null one into the text "null".
        return String.valueOf(editText.getText());
    }

    public static String contentOf(EditText editText) {
        return textOf(editText);
    }

    public static boolean startsWith(EditText editText, String prefix, boolean ignoreCase) {
        return textOf(editText).regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        // With no parts the builder stays empty, and a null part is appended as "null".
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String buildAuthority(String packageName, String suffix) {
        // Plain concatenation with no separator, so any dot must be part of suffix.
        return packageName + suffix;
    }
}
