/*
 * Static helpers in several unrelated groups: theme attribute lookups that go through
 * resolveTypedValue, motion-easing parsing, little-endian byte packing with a chunked whole-stream
 * reader, interstitial-ad gating, a Wi-Fi QR parser and a view-binding check. The ad helpers share
 * static state in AppState. showBackAd and showCreateAdThenStart test consent, full-ads mode, a
 * per-screen flag and the time since AppState.lastInterTime. They then hand off to showInterOrRun,
 * which tests consent and network again. It either shows an ad with the follow-up action as its
 * callback or runs that action at once.
 */
package app.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.coderesult.MultiTaskRunner;

import app.function.AdLoader;

import app.ui.home.LaunchAction;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.ads.AppState;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdHelper;

import callback.InterAdCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qr.WifiCredentials;

import java.io.InputStream;

public abstract class CommonUtils {
    /**
     * A resolved attribute of any type other than boolean, such as an integer, yields
     * defaultValue. For a boolean, any nonzero data means true.
     */
    public static boolean getAttrBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        return (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) ? value.data != 0 : defaultValue;
    }

    /**
     * Only decimal integers are accepted. An attribute held as hex, boolean or dimension falls
     * back to defaultValue.
     */
    public static int getAttrIntOrDefault(Context context, int attr, int defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        return (value == null || value.type != TypedValue.TYPE_INT_DEC) ? defaultValue : value.data;
    }

    /**
     * Float.parseFloat ignores surrounding whitespace, so the " 0.4" produced by splitting "0.2,
     * 0.4" on commas still parses. Both 0 and 1 are allowed, and text that is not a number throws
     * NumberFormatException.
     */
    public static float parseControlPoint(int index, String[] points) {
        float parseFloat = Float.parseFloat(points[index]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * An unset attribute returns defaultInterpolator, and a resolved non-string value throws. A
     * string is matched against the two function forms. Any other string is treated as a resolved
     * interpolator reference and loaded through value.resourceId.
     */
    public static TimeInterpolator resolveEasing(Context context, int attr, Interpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.type != TypedValue.TYPE_STRING) {
                throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            }
            String valueOf = String.valueOf(value.string);
            if (isFunctionCall(valueOf, "cubic-bezier") || isFunctionCall(valueOf, "path")) {
                if (isFunctionCall(valueOf, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(". For example, "cubic-bezier(0.4, 0, 0.2,
                    // 1)" becomes "0.4, 0, 0.2, 1", which splits into four points.
                    String[] split = valueOf.substring(13, valueOf.length() - 1).split(",");
                    if (split.length == 4) {
                        return PathInterpolatorCompat.create(parseControlPoint(0, split), parseControlPoint(1, split), parseControlPoint(2, split), parseControlPoint(3, split));
                    }
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.length);
                } else if (isFunctionCall(valueOf, "path")) {
                    // Skipping the 5 characters of "path(" and dropping the final ")" leaves the
                    // raw path data for PathParser.
                    return PathInterpolatorCompat.create(androidx.core.graphics.PathParser.createPathFromPathData(valueOf.substring(5, valueOf.length() - 1)));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(valueOf));
                }
            } else {
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            }
        }
        return defaultInterpolator;
    }

    /**
     * Same lookup as resolveTypedValue, but a missing attribute becomes an exception naming the
     * component and the attribute's resource name.
     */
    public static TypedValue requireTypedValue(Context context, int attr, String componentName) {
        TypedValue value = resolveTypedValue(context, attr);
        if (value != null) {
            return value;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    /**
     * Finishes at once unless consent, full ads, AppState.interBack and the elapsed-interval check all pass.
     */
    public static void showBackAd(Context context, final AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (ConsentHelper.getInstance(context).canRequestAds() && Admob.getInstance().isLoadFullAds() && AppState.interBack && canShowInterAds()) {
            // If the network check inside showInterOrRun fails, that method runs the
            // MultiTaskRunner action directly. The activity.finish() below is reached only when
            // this gate fails.
            showInterOrRun(activity, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), activity, R.string.inter_back), AppState.interBack, new MultiTaskRunner(activity, 11));
            return;
        }
        activity.finish();
    }

    /**
     * Same gate as showBackAd, but uses canShowInterReady and is skipped whenever AppState.adsDisabled is set.
     * The fallback starts the intent before finishing.
     */
    public static void showCreateAdThenStart(Context context, final AppCompatActivity activity, final Intent intent) {
        // The && chain short-circuits, so canShowInterReady and its log line run only after
        // consent, full-ads mode and AppState.interCreate have passed.
        if (ConsentHelper.getInstance(activity).canRequestAds() && Admob.getInstance().isLoadFullAds() && AppState.interCreate && canShowInterReady() && !AppState.adsDisabled) {
            showInterOrRun(activity, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), activity, R.string.inter_create), AppState.interCreate, new LaunchAction(1, activity, intent));
            return;
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Joins queued chunks into an array of exactly totalLength bytes and removes them from the
     * queue as it goes. The chunks must hold at least totalLength bytes in all, or remove() throws
     * NoSuchElementException. A first chunk that is exactly totalLength long is returned as is,
     * not copied.
     */
    public static byte[] flattenChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        int length = first.length;
        if (length == totalLength) {
            return first;
        }
        // Example: chunks of 128 and 512 bytes with totalLength 300. copyOf keeps all 128 bytes
        // and remaining is 172, so the loop copies 172 bytes of the second chunk to index 128. A
        // first chunk longer than totalLength is cut short and the loop is skipped.
        byte[] copyOf = Arrays.copyOf(first, totalLength);
        int remaining = totalLength - first.length;
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, copyOf, totalLength - remaining, min);
            remaining -= min;
        }
        return copyOf;
    }

    /**
     * Stores value least significant byte first, so 0x01020304 becomes 04 03 02 01. It needs four
     * bytes of room from offset, or it throws ArrayIndexOutOfBoundsException. readIntLE reads it
     * back.
     */
    public static void putIntLE(int offset, byte[] bytes, int value) {
        bytes[offset] = (byte) (value & 255);
        bytes[offset + 1] = (byte) ((value >>> 8) & 255);
        bytes[offset + 2] = (byte) ((value >>> 16) & 255);
        bytes[offset + 3] = (byte) ((value >>> 24) & 255);
    }

    /**
     * Eight-byte form of putIntLE, but the array comes first and the offset last. readLongLE reads
     * it back.
     */
    public static void putLongLE(byte[] bytes, long value, int offset) {
        bytes[offset] = (byte) (value & 255);
        bytes[offset + 1] = (byte) ((value >>> 8) & 255);
        bytes[offset + 2] = (byte) ((value >>> 16) & 255);
        bytes[offset + 3] = (byte) ((value >>> 24) & 255);
        bytes[offset + 4] = (byte) ((value >>> 32) & 255);
        bytes[offset + 5] = (byte) ((value >>> 40) & 255);
        bytes[offset + 6] = (byte) ((value >>> 48) & 255);
        bytes[offset + 7] = (byte) ((value >>> 56) & 255);
    }

    /**
     * Writes count question marks separated by commas, so 3 gives "?,?,?". A count of zero or less
     * appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Checks for nine ad child views in a fixed order. missingId is set before each lookup, so the
     * NullPointerException always names the first view that is absent.
     */
    public static void checkAdViews(View view) {
        int missingId = R.id.ad_body;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.ad_body)) != null) {
            missingId = R.id.ad_call_to_action;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.ad_call_to_action)) != null) {
                missingId = R.id.ad_headline;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.ad_headline)) != null) {
                    missingId = R.id.ad_media;
                    if (((MediaView) ViewBindings.findChildViewById(view, R.id.ad_media)) != null) {
                        missingId = R.id.ad_unit_content;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.ad_unit_content)) != null) {
                            missingId = R.id.view_ad_media;
                            if (ViewBindings.findChildViewById(view, R.id.view_ad_media) != null) {
                                missingId = R.id.view_body;
                                if (ViewBindings.findChildViewById(view, R.id.view_body) != null) {
                                    missingId = R.id.view_call_to_action;
                                    if (ViewBindings.findChildViewById(view, R.id.view_call_to_action) != null) {
                                        missingId = R.id.view_head_line;
                                        if (ViewBindings.findChildViewById(view, R.id.view_head_line) != null) {
                                            // When every child is present the root itself is cast,
                                            // so a root that is not a ShimmerFrameLayout throws
                                            // ClassCastException.
                                            ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Writes only the low 32 bits of value, lowest byte first. For example, 0x100000002L writes 02
     * 00 00 00 and the higher bits are lost.
     */
    public static void writeLongAsInt(long value, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byteArrayOutputStream.write((byte) (value & 255));
        byteArrayOutputStream.write((byte) ((value >>> 8) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 16) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 24) & 255));
    }

    public static void checkMainThread() {
        // On a thread with no Looper, myLooper() returns null, which also fails this comparison.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static final Integer toNullableInteger(int value) {
        // Integer.MIN_VALUE marks an absent value, so that number never comes back as a real
        // Integer.
        if (value == Integer.MIN_VALUE) {
            return null;
        }
        return Integer.valueOf(value);
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        int total = 0;
        // highestOneBit(0) is 0, so the first chunk size is max(128, 0) = 128, which is already
        // under the 8192 cap.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        // Reads in chunks that grow in size until the maximum array length is reached
        while (total < 2147483639) {
            // 2147483639 is Integer.MAX_VALUE - 8. The last chunk is shortened so that total never
            // passes it.
            int chunkSize = Math.min(min, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            // Each chunk is queued before it is filled, so the final chunk may be only partly
            // used. flattenChunks trims the result to total bytes.
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = stream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // At end of stream with nothing read, flattenChunks(chunks, 0) returns an
                    // empty array. The stream is not closed here.
                    return flattenChunks(chunks, total);
                }
                offset += read;
                total += read;
            }
            // Sizes grow fourfold below 4096 and twofold from there: 128, 512, 2048, 8192, 16384
            // and so on. The long arithmetic and the clamp stop a grown size from wrapping into a
            // negative int.
            long next = (long) min * (min < 4096 ? 4 : 2);
            min = next > Integer.MAX_VALUE ? Integer.MAX_VALUE : next < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) next;
        }
        // At the limit, one extra read() tells a stream that exactly fills the array apart from
        // one that is too large.
        if (stream.read() == -1) {
            return flattenChunks(chunks, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    /**
     * The name must be followed directly by "(" and the value must end with ")". So "path(M0 0)"
     * matches and "path (M0 0)" does not.
     */
    public static boolean isFunctionCall(String value, String name) {
        return value.startsWith(name.concat("(")) && value.endsWith(")");
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // A null uri gives false. The authority must be exactly "media", so other content
        // providers do not match.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Masking each byte with 255 stops sign extension, so bytes 04 03 02 01 give 0x01020304. A top
     * byte of 0x80 or more makes the result negative.
     */
    public static int readIntLE(int offset, byte[] bytes) {
        int byte0 = bytes[offset] & 255;
        int byte1 = bytes[offset + 1] & 255;
        int byte2 = bytes[offset + 2] & 255;
        return byte0 + (byte1 << 8) + (byte2 << 16) + ((bytes[offset + 3] & 255) << 24);
    }

    public static long readLongLE(int offset, byte[] bytes) {
        long value = 0;
        // Walks from the highest byte down and shifts left each time, so bytes[offset] ends up in
        // the lowest eight bits.
        for (int index = offset + 7; index >= offset; index--) {
            value = (value << 8) | (bytes[index] & 255);
        }
        return value;
    }

    /**
     * Fills the array from the end so operands keep the order they were pushed. With "a" then "b"
     * pushed and count 2, the result is {"a", "b"}.
     */
    public static String[] popOperands(Stack stack, int count) {
        String[] operands = new String[count];
        for (int index = count - 1; index >= 0; index--) {
            if (!stack.isEmpty()) {
                operands[index] = (String) stack.pop();
            } else {
                // The number reported as received is how many were popped so far: count 3 with one
                // item on the stack fails at index 1 and reports 1. Items already popped are not
                // pushed back.
                throw new IllegalStateException(new StringBuilder("Too few arguments supplied to operation. Expected (").append(count).append(") operands but got (").append(count - index - 1).append(")").toString());
            }
        }
        return operands;
    }

    /**
     * The result is unsigned, from 0 to 65535, so bytes FF FF give 65535, not -1.
     */
    public static int readShortLE(int offset, byte[] bytes) {
        int byte0 = bytes[offset] & 255;
        return ((bytes[offset + 1] & 255) << 8) + byte0;
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low eight bits, so each call adds one byte.
     * The bytes go lowest first, in the same layout as putIntLE.
     */
    public static void writeIntLE(int value, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byteArrayOutputStream.write((byte) (value & 255));
        byteArrayOutputStream.write((byte) ((value >>> 8) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 16) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 24) & 255));
    }

    /**
     * Stream form of putLongLE, with the same byte order.
     */
    public static void writeLongLE(long value, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byteArrayOutputStream.write((byte) (value & 255));
        byteArrayOutputStream.write((byte) ((value >>> 8) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 16) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 24) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 32) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 40) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 48) & 255));
        byteArrayOutputStream.write((byte) ((value >>> 56) & 255));
    }

    public static void requireNonNegative(int value, String name) {
        // Zero passes; only values below zero throw.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        // Every tag gets the "TRuntime." prefix. String.format runs only when debug logging is
        // enabled for that prefixed tag.
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception exc) {
        // Same prefix as logDebug. The exception and its stack trace are logged only when ERROR is
        // enabled for the tag.
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, exc);
        }
    }

    public static void requireEntry(Object key, Object value) {
        // The key is checked first, so when both are null the message reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * True only when strictly more than AppState.interInterval milliseconds have passed since AppState.lastInterTime.
     */
    public static boolean canShowInterReady() {
        long interval = AppState.interInterval;
        // The comparison is strictly greater. With an interval of 30000 ms, exactly 30000 ms after
        // lastInterTime still returns false.
        boolean ready = System.currentTimeMillis() - AppState.lastInterTime > interval;
        Log.d("jdoe", "timeShowInterready:" + interval);
        return ready;
    }

    public static boolean canShowInterAds() {
        // Same test as canShowInterReady, but the current time is read before the log line rather
        // than after it.
        long now = System.currentTimeMillis();
        Log.d("jdoe", "timeShowInterads2:" + AppState.interInterval);
        return now - AppState.lastInterTime > AppState.interInterval;
    }

    /**
     * Runs onAdEnd directly unless consent, isNetworkAvailable and enabled all hold. Otherwise onAdEnd goes to
     * the ad callback, and full-ads mode picks the native full-screen variant.
     */
    public static void showInterOrRun(Activity context, String adsId, boolean enabled, AdLoader onAdEnd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adsId, "adsId");
        if (ConsentHelper.getInstance(context).canRequestAds() && isNetworkAvailable(context) && enabled) {
            // InterAdCallback receives onAdEnd, so in both ad branches the follow-up action is
            // left to the ad callback instead of running here.
            InterAdCallback callback = new InterAdCallback(onAdEnd, 2);
            if (Admob.getInstance().isLoadFullAds()) {
                // The native full-screen variant also passes the native_full_all unit id from
                // string resources.
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(context, adsId, context.getString(R.string.native_full_all), true, callback);
                return;
            } else {
                Admob.getInstance().loadAndShowInter(context, adsId, true, callback);
                return;
            }
        }
        onAdEnd.invoke();
    }

    public static TypedValue resolveTypedValue(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed to their final value. Each call builds a
        // fresh TypedValue, or returns null when the theme lacks the attribute.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    public static WifiCredentials parseWifiQr(String content) {
        WifiCredentials credentials = new WifiCredentials(5);
        // The prefix match ignores case, so "wifi:" also works; without the prefix the result is
        // null. For example, "WIFI:T:WPA;S:My\;Net;;" gives security "WPA" and SSID "My;Net".
        if (content.regionMatches(true, 0, "WIFI:", 0, 5)) {
            String body = content.substring(5, content.length());
            // Tokens end at a ';' that no backslash escapes. Empty tokens are skipped, so a trailing
            // ";;" adds nothing, and a backslash before a character is dropped from the value.
            Matcher tokens = Pattern.compile("(?:[^;\\\\]|\\\\.)+").matcher(body);
            while (tokens.find()) {
                String token = tokens.group();
                // Only S, P and T tokens are read and all others are ignored. A repeated key
                // overwrites the earlier value.
                if (token.startsWith("S:")) {
                    credentials.ssid = token.substring(2, token.length()).replaceAll("\\\\(.)", "$1");
                }
                if (token.startsWith("P:")) {
                    credentials.password = token.substring(2, token.length()).replaceAll("\\\\(.)", "$1");
                }
                if (token.startsWith("T:")) {
                    // Unlike ssid and password, the security value keeps its backslashes.
                    credentials.security = token.substring(2, token.length());
                }
            }
            return credentials;
        }
        return null;
    }

    /** True when the active network has a Wi-Fi, cellular, Bluetooth or Ethernet transport. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkCapabilities gives null when there is no active network, which makes the
        // result false. These lookups need the ACCESS_NETWORK_STATE permission.
        android.net.NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    /** The screens' status-bar colour and the hidden navigation bar (before and after each focus change). */
    public static void applyFullScreen(Activity activity, Context context, int color) {
        android.view.Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // setSystemUiVisibility replaces the whole flag set, so earlier flags such as a light
        // status bar are cleared. IMMERSIVE_STICKY lets a swipe show the navigation bar briefly
        // before it hides again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
