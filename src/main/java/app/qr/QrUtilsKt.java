/*
 * Helpers for a barcode-scanning app. They sort decoded text into a type label by its prefix, turn
 * that text into a short readable summary, map each type to an icon and a localized label, draw
 * content as a coloured Bitmap through ZXing, and write lists of history items to .xls or .txt
 * files under Download. The type strings such as "WEB" or "WIFI" are the shared key: detectQrType
 * produces them, and formatContent, getTypeIconResId and typeLabel switch on them, so a new type
 * needs a case in each. Every member is static, and the only shared value is the compiled
 * emailPattern. Both export methods return the written file's path, or an empty string when
 * anything fails.
 */
package app.qr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import app.util.CommonUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.karumi.dexter.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.data.EventParser;
import app.mecard.MeCardParser;
import app.vcard.VCardParser;

import qr.WifiCredentials;

import qr.history.QrCodeInfoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class QrUtilsKt {
    public static final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * True only when the CAMERA runtime permission is currently granted. Nothing is requested
     * here.
     */
    public static final boolean hasCameraPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // From API 33 (TIRAMISU) on, the method returns true without any check. Below that, READ_
        // and WRITE_EXTERNAL_STORAGE must both be granted, and either one missing gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Converts a compact event date-time of the form yyyyMMdd, then T, then HHmmss, with an
     * optional trailing Z, into epoch milliseconds. Every Z and T anywhere in the text is removed,
     * not only the separator and suffix, so a 16-character value with both shrinks to 14 digits. A
     * null dateStr throws NullPointerException at the first replace.
     */
    public static final long parseDateToMillis(String dateStr) {
        String cleanDateStr = dateStr.replace("Z", "");
        // Read before parsing and returned only when parse yields null.
        long calNow = Calendar.getInstance().getTimeInMillis();
        cleanDateStr = cleanDateStr.replace("T", "");
        // A date alone (8 digits, an all-day event) reads as the start of that day.
        if (cleanDateStr.length() == 8) {
            cleanDateStr = cleanDateStr + "000000";
        }
        // Expects 14 digits (year, month, day, hour, minute, second), read in the device's default
        // time zone, or in UTC when the value ends in Z. SimpleDateFormat is lenient by default, so
        // out-of-range fields roll over
        // instead of failing. parse(String) starts at the beginning and may stop early, so
        // trailing text is ignored. Input that cannot be parsed raises ParseException unchecked
        // through sneakyThrow rather than yielding calNow.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The zone choice reads the untouched dateStr, because cleanDateStr has already lost its
        // Z.
        if (dateStr.endsWith("Z")) {
            dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        }
        Date date;
        try {
            date = dateFormat.parse(cleanDateStr);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        return date != null ? date.getTime() : calNow;
    }

    /**
     * Writes the items as a three-column .xls sheet through Apache POI HSSF: a header row, then
     * one row per item in list order. Returns the file's absolute path, or an empty string when
     * any step throws. Each element must be a QrCodeInfoItem. Any other type raises
     * ClassCastException, which is caught like every other Exception and also gives an empty
     * string.
     */
    public static final String exportToXls(Context context, List listSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listSelected, "listSelected");

        String fileUri = "";
        try {
            File fileSDCard = Environment.getExternalStorageDirectory();
            // The name carries the current time to the second, for example Scan_Result_ followed
            // by 14 digits and .xls. Two exports within the same second get the same name, and
            // FileOutputStream truncates the earlier file.
            String calName = "Scan_Result_" + formatDate(Calendar.getInstance().getTimeInMillis(), "yyyyMMddHHmmss") + ".xls";

            // The folder is external storage / Download / the app name / ChoiceData.folderName.
            // mkdirs creates any missing parent folders. If the folder still cannot be made, the
            // FileOutputStream below fails with FileNotFoundException.
            File folderSaved = new File(fileSDCard.getAbsolutePath() + "/Download/" + context.getString(R.string.app_name) + "/" + ChoiceData.folderName);
            if (!folderSaved.isDirectory()) {
                folderSaved.mkdirs();
            }

            File mFileExcel = new File(folderSaved, calName);
            org.apache.poi.hssf.usermodel.HSSFWorkbook workbook = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
            org.apache.poi.hssf.usermodel.HSSFSheet sheet = workbook.createSheet();
            org.apache.poi.hssf.usermodel.HSSFRow header = sheet.createRow(0);
            header.createCell(0).setCellValue("datetime");
            header.createCell(1).setCellValue("codeformat");
            header.createCell(2).setCellValue("Content");

            // Row 0 holds the header, so data starts at row 1. index is post-incremented, so the
            // nth item lands in row n; the third item, for example, goes to row 3.
            int index = 1;
            Iterator itemIterator = listSelected.iterator();

            while (itemIterator.hasNext()) {
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) itemIterator.next();
                org.apache.poi.hssf.usermodel.HSSFRow item = sheet.createRow(index++);
                // dateTime is read as epoch milliseconds and shown in the device's default time
                // zone.
                item.createCell(0).setCellValue(formatDate(qrCodeInfoItem.dateTime, "dd/MM/yyyy | HH:mm:ss"));
                item.createCell(1).setCellValue(qrCodeInfoItem.codeFormat);
                item.createCell(2).setCellValue(qrCodeInfoItem.qrCodeContent);
            }

            FileOutputStream fos = new FileOutputStream(mFileExcel);
            // The whole workbook is serialized into this in-memory buffer first, then copied to
            // the file in one writeTo call.
            java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();

            // Closes the buffer, the file and the workbook on failure and keeps the original
            // error, like Kotlin's use().
            try {
                workbook.write(buffer);
                buffer.writeTo(fos);
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } catch (Throwable rethrown) {
                    try {
                        buffer.close();
                        fos.close();
                        workbook.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }

                    throw rethrown;
                }
            }

            // fileUri is set before the workbook and stream are closed. If one of those closes
            // then throws, the outer catch still returns the path already stored.
            buffer.close();
            fileUri = mFileExcel.getAbsolutePath();
            workbook.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileUri;
    }

    /**
     * Writes each item's qrCodeContent as UTF-8 followed by a single \n. That gives one item per
     * line, unless the content itself holds line breaks. An empty list produces an empty file and
     * still returns its path. On any Exception the result is an empty string.
     */
    public static final String exportToTxt(Context context, List listSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listSelected, "listSelected");


        String fileUri = "";
        try {
            File fileSDCard = Environment.getExternalStorageDirectory();
            String calName = "Scan_Result_" + formatDate(Calendar.getInstance().getTimeInMillis(), "yyyyMMddHHmmss") + ".txt";

            File folderSaved = new File((new StringBuilder()).append(fileSDCard.getAbsolutePath()).append("/Download/").append(context.getString(R.string.app_name)).append("/").append(ChoiceData.folderName).toString());
            if (!folderSaved.isDirectory()) {
                folderSaved.mkdirs();
            }

            File mFileTxt = new File(folderSaved, calName);
            FileOutputStream fileOutputStream = new FileOutputStream(mFileTxt);
            Iterator itemIterator = listSelected.iterator();

            // finally closes the stream whether a write or a cast fails, and the exception then
            // reaches the outer catch.
            try {
                while (itemIterator.hasNext()) {
                    QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) itemIterator.next();
                    String contentLine = qrCodeInfoItem.qrCodeContent;
                    Charset charset = Charsets.UTF_8;
                    byte[] lineBytes = contentLine.getBytes(charset);
                    fileOutputStream.write(lineBytes);
                    byte[] newlineBytes = "\n".getBytes(Charsets.UTF_8);
                    fileOutputStream.write(newlineBytes);
                }
            } finally {
                fileOutputStream.close();
            }
            // The path is recorded only after every item is written and the stream has closed
            // without error.
            fileUri = mFileTxt.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileUri;
    }

    /**
     * Builds a readable summary of raw scanned text for the given type label, usually the one
     * detectQrType returned. Each case appends only the fields that are present, and a type with
     * no case gives an empty string. Parse errors are not caught here: an event date that cannot
     * be read escapes as a ParseException thrown unchecked.
     */
    public static final String formatContent(String content, String qrType) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(qrType, "qrType");

        StringBuilder stringBuilder = new StringBuilder();
        switch (qrType) {
            case "WEB":
                stringBuilder.append(content);
                break;
            case "CONTACT":
                // The prefix tests ignore case, so BEGIN:VCARD matches too. Text with neither a
                // vCard nor a MeCard prefix leaves the summary empty.
                if (StringsKt.startsWith(content, "begin:vcard", true)) {
                    VCardParser.VCard contact = VCardParser.parse(content);
                    // Fields go on separate lines, so an empty name makes the summary start with a
                    // newline.
                    if (contact.name != null && contact.name.length() != 0) {
                        stringBuilder.append(contact.name);
                    }

                    if (contact.company != null && contact.company.length() != 0) {
                        stringBuilder.append("\n" + contact.company);
                    }

                    if (contact.telephones != null && !contact.telephones.isEmpty()) {
                        stringBuilder.append("\n");
                        List phoneList = contact.telephones;
                        Intrinsics.checkNotNullExpressionValue(phoneList, "getTelephones(...)");

                        Iterator phoneIterator = phoneList.iterator();
                        while (phoneIterator.hasNext()) {
                            stringBuilder.append((String) phoneIterator.next() + ",");
                        }

                        // The list is known to be non-empty, so the last character is always the
                        // comma after the final phone. For example ["111", "222"] appends
                        // \n111,222.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    if (contact.emails != null && !contact.emails.isEmpty()) {
                        // Only the first email address is shown.
                        stringBuilder.append("\n" + contact.emails.get(0));
                    }

                    if (contact.address != null && contact.address.length() != 0) {
                        stringBuilder.append("\n" + contact.address);
                    }

                    if (contact.im != null && contact.im.length() != 0) {
                        stringBuilder.append("\n" + contact.im);
                    }
                } else if (StringsKt.startsWith(content, "mecard:", true)) {
                    // The MeCard order differs from the vCard one: name, address, email, phones,
                    // note. There is no company or IM field.
                    MeCardParser.MeCard meCard = MeCardParser.parse(content);
                    if (meCard.name != null && meCard.name.length() != 0) {
                        stringBuilder.append(meCard.name);
                    }

                    if (meCard.address != null && meCard.address.length() != 0) {
                        stringBuilder.append("\n" + meCard.address);
                    }

                    if (meCard.email != null && meCard.email.length() != 0) {
                        stringBuilder.append("\n" + meCard.email);
                    }

                    List phoneList = meCard.phones;
                    if (phoneList != null && !phoneList.isEmpty()) {
                        stringBuilder.append("\n");

                        Iterator phoneIterator = phoneList.iterator();
                        while (phoneIterator.hasNext()) {
                            stringBuilder.append((String) phoneIterator.next() + ",");
                        }

                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    if (meCard.note != null && meCard.note.length() != 0) {
                        stringBuilder.append("\n" + meCard.note);
                    }
                }
                break;
            case "EMAIL":
                if (StringsKt.startsWith(content, "mailto:", true)) {
                    // LinkedHashMap keeps insertion order, so "to" prints first. A key that
                    // repeats keeps its first position but takes the last value.
                    LinkedHashMap emailParams = new LinkedHashMap();
                    Pattern pattern = Pattern.compile("mailto:(\\S+?)\\?(.*)");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(content);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    java.util.regex.MatchResult matchResult;
                    if (!matcher.matches()) {
                        matchResult = null;
                    } else {
                        matchResult = matcher.toMatchResult();
                    }
                    if (matchResult != null) {
                        emailParams.put("to", matchResult.group(1));
                        String queryString = matchResult.group(2);
                        List queryParts = StringsKt.split(queryString, new String[]{"&"}, false, 0);

                        Iterator partIterator = queryParts.iterator();
                        while (partIterator.hasNext()) {
                            String part = (String) partIterator.next();
                            // A part without '=' has an empty value; a value keeps any further '='.
                            List keyValue = StringsKt.split(part, new String[]{"="}, false, 2);
                            String rawValue = keyValue.size() > 1 ? (String) keyValue.get(1) : "";
                            try {
                                // URLDecoder turns '+' into a space, so a literal plus must arrive
                                // as %2B. The UnsupportedEncodingException branch cannot trigger,
                                // because every Java runtime must support UTF-8. A malformed
                                // escape leaves the value as written.
                                emailParams.put((String) keyValue.get(0), URLDecoder.decode(rawValue, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                throw sneakyThrow(e);
                            } catch (IllegalArgumentException e) {
                                emailParams.put((String) keyValue.get(0), rawValue);
                            }
                        }
                    }

                    Iterator entryIterator = emailParams.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        stringBuilder.append(key + " : " + value + "\n");
                    }
                } else if (StringsKt.startsWith(content, "matmsg:", true)) {
                    // Keys come out as TO, SUB and BODY in that order, each line indented by one
                    // space. An IndexOutOfBoundsException from a short payload is not caught here.
                    LinkedHashMap emailData = parseMatMsg(content);
                    Iterator entryIterator = emailData.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        stringBuilder.append(" " + key + ": " + value + "\n");
                    }
                }
                break;
            case "LOCATION":
                // Locale.ROOT keeps the lower-casing independent of the device language, so a
                // prefix like GEO: always becomes geo:.
                String lowerContent = content.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerContent, "toLowerCase(...)");
                // Only checks that the coordinates parse; the values are not used.
                if (lowerContent.startsWith("geo:")) {
                    String coordinates = lowerContent.substring(("geo:").length());
                    if (coordinates.contains(",")) {
                        String[] latLng = coordinates.split(",");

                        // A NumberFormatException is only logged, and the summary below is built
                        // the same way either way.
                        try {
                            Double.parseDouble(latLng[0]);
                            Double.parseDouble(latLng[1]);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // locationQuery is the text after ?q=, or the whole content when there is none.
                // geoCoordinates is the text after geo: up to the first '?'. So geo:1.5,2.5?q=Cafe
                // gives Cafe\n1.5,2.5, and geo:1.5,2.5 gives geo:1.5,2.5\n1.5,2.5.
                String locationQuery = StringsKt.substringAfter(content, "?q=", content);
                String geoCoordinates = StringsKt.substringBefore(StringsKt.substringAfter(content, "geo:", content), "?", StringsKt.substringAfter(content, "geo:", content));
                stringBuilder.append(locationQuery).append("\n").append(geoCoordinates);
                break;
            case "EVENT": {
                // Title, location and description each end with a newline. A URL made only of
                // whitespace is skipped.
                EventParser.CalendarEvent calendar = EventParser.parse(content);
                if (calendar.title != null && ((String) calendar.title).length() != 0) {
                    stringBuilder.append((String) calendar.title).append("\n");
                }

                if (calendar.location != null && ((String) calendar.location).length() != 0) {
                    stringBuilder.append((String) calendar.location).append("\n");
                }

                if (calendar.description != null && ((String) calendar.description).length() != 0) {
                    stringBuilder.append((String) calendar.description).append("\n");
                }

                if (calendar.dtStart != null && ((String) calendar.dtStart).length() != 0) {
                    String dtStart = (String) calendar.dtStart;
                    Intrinsics.checkNotNullExpressionValue(dtStart, "getDtStart(...)");
                    // An 8-digit all-day start shows as 00:00:00 followed by its date. When there
                    // is a start but no end, the text ends with a dangling " - ".
                    stringBuilder.append(formatDate(parseDateToMillis(dtStart), "HH:mm:ss dd/MM/yyyy")).append(" - ");
                }

                if (calendar.dtEnd != null && ((String) calendar.dtEnd).length() != 0) {
                    String dtEnd = (String) calendar.dtEnd;
                    Intrinsics.checkNotNullExpressionValue(dtEnd, "getDtEnd(...)");
                    stringBuilder.append(formatDate(parseDateToMillis(dtEnd), "HH:mm:ss dd/MM/yyyy"));
                }

                if (calendar.url != null && !StringsKt.isBlank((String) calendar.url)) {
                    stringBuilder.append("\n" + (String) calendar.url);
                }
                break;
            }
            case "WIFI":
                // The fields go one per line in the order SSID, password, security, and empty ones
                // are skipped.
                WifiCredentials wifiInfo = CommonUtils.parseWifiQr(content);
                if (wifiInfo.ssid != null && ((String) wifiInfo.ssid).length() != 0) {
                    stringBuilder.append((String) wifiInfo.ssid + "\n");
                }

                if (wifiInfo.password != null && ((String) wifiInfo.password).length() != 0) {
                    stringBuilder.append((String) wifiInfo.password + "\n");
                }

                if (wifiInfo.security != null && ((String) wifiInfo.security).length() != 0) {
                    stringBuilder.append((String) wifiInfo.security);
                }
                break;
            case "SMS":
                // The limit of 3 keeps any ':' inside the message. For example smsto:123:Hi: there
                // gives 123, then \n Hi: there. Text without any ':' gives a single part and
                // appends nothing.
                List smsDetail = StringsKt.split(content, new String[]{":"}, false, 3);
                if (smsDetail.size() > 1) {
                    stringBuilder.append((String) smsDetail.get(1));
                }

                if (smsDetail.size() > 2) {
                    stringBuilder.append("\n " + smsDetail.get(2));
                }
                break;
            case "TIKTOK":
            case "WHATSAPP":
            case "INSTAGRAM":
            case "SPOTIFY":
            case "APPLICATION":
            case "TELEGRAM":
            case "YOUTUBE":
            case "X":
            case "TEXT":
            case "VIBER":
            case "BARCODE":
            case "FACEBOOK":
                // These types show the raw content unchanged, the same as WEB.
                stringBuilder.append(content);
                break;
            default:
                // An unknown label, including an empty one, gives an empty summary.
                break;
        }

        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Encodes content with ZXing's BarcodeEncoder and paints each set module in the foreground
     * colour and each gap in the background colour. It returns null when encoding fails, for
     * example on content the format cannot hold, or when Color.parseColor rejects a colour string,
     * since both throw inside the try. A null or blank colour falls back to black on white.
     */
    public static final Bitmap generateBarcodeBitmap(String content, BarcodeFormat barcodeFormat, String foregroundColor, String backgroundColor) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(barcodeFormat, "barcodeFormat");

        com.journeyapps.barcodescanner.BarcodeEncoder barcodeEncoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
        String foreGround = foregroundColor;
        if (foregroundColor == null || StringsKt.isBlank(foregroundColor)) {
            foreGround = "#000000";
        }

        // QR Code, Data Matrix and Aztec get a 400x400 area. Every other format gets a wide
        // 600x300 area.
        int width = barcodeFormat == BarcodeFormat.QR_CODE || barcodeFormat == BarcodeFormat.DATA_MATRIX || barcodeFormat == BarcodeFormat.AZTEC ? 400 : 600;
        int height = barcodeFormat == BarcodeFormat.QR_CODE || barcodeFormat == BarcodeFormat.DATA_MATRIX || barcodeFormat == BarcodeFormat.AZTEC ? 400 : 300;
        String bgColor = backgroundColor;
        if (backgroundColor == null || StringsKt.isBlank(backgroundColor)) {
            bgColor = "#FFFFFF";
        }

        try {
            HashMap hints = new HashMap();
            // With the UTF-8 character-set hint, non-ASCII text is encoded as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            com.google.zxing.common.BitMatrix bitMatrix = barcodeEncoder.encode(content, barcodeFormat, width, height, hints);
            Intrinsics.checkNotNullExpressionValue(bitMatrix, "encode(...)");
            int foreGroundColor = Color.parseColor(foreGround);
            int backGroundColor = Color.parseColor(bgColor);
            // The bitmap takes the matrix's own dimensions rather than the requested width and
            // height, so each matrix cell maps to exactly one pixel.
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            Bitmap bitmap;
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

            for(int y = 0; y < bitMatrixHeight; ++y) {
                // The layout is row-major: offset is the start of row y, so pixel (x, y) sits at y
                // * width + x. In a 400-wide matrix, for example, (3, 2) is index 803.
                int offset = y * bitMatrixWidth;

                for(int x = 0; x < bitMatrixWidth; ++x) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? foreGroundColor : backGroundColor;
                }
            }

            bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // The stride equals bitMatrixWidth because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the drawable shown beside a result of the given type. Any unknown label falls back
     * to the contact icon, the same one CONTACT uses.
     */
    public static final int getTypeIconResId(String qrType) {
        Intrinsics.checkNotNullParameter(qrType, "qrType");

        switch (qrType) {
            case "CONTACT":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_contact;
            case "EMAIL":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_email;
            case "LOCATION":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_location;
            case "EVENT":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_event;
            case "WIFI":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_wifi;
            case "SMS":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_sms;
            case "BARCODE":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_barcode;
            case "WEB":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_web1;
            case "TEXT":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_text;
            case "APPLICATION":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_aplication;
            case "YOUTUBE":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_youtube;
            case "FACEBOOK":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_facebook;
            case "INSTAGRAM":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_instagram;
            case "TIKTOK":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_tiktok;
            case "WHATSAPP":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_whatsapp;
            case "X":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_x;
            case "TELEGRAM":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_telegram;
            case "SPOTIFY":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_spotify;
            case "VIBER":
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.logo_viber;
            default:
                return com.galtevik.qrscanner.barcodescanner.reader.R.drawable.iv_ava_contact;
        }
    }

    /**
     * Sorts scanned text by its prefix. The first test that matches wins, so the order of the
     * branches decides overlaps. Only the vCard test uses the trimmed text; every other test reads
     * content as given. This method never returns BARCODE, TELEGRAM or VIBER, even though the
     * other switches handle them.
     */
    public static final String detectQrType(String content) {
        Intrinsics.checkNotNullParameter(content, "content");

        String trimmed = StringsKt.trim((CharSequence) content).toString();
        String type;
        // mecard is tested without its colon, so any text beginning with mecard, in any case,
        // counts as CONTACT.
        if (!StringsKt.startsWith(trimmed, "begin:vcard", true) && !StringsKt.startsWith(content, "mecard", true)) {
            if (!StringsKt.startsWith(content, "mailto:", true) && !StringsKt.startsWith(content, "matmsg:", true)) {
                if (!StringsKt.startsWith(content, "sms:", true) && !StringsKt.startsWith(content, "smsto:", true)) {
                    if (StringsKt.startsWith(content, "begin:vevent", true)) {
                        type = "EVENT";
                    } else if (StringsKt.startsWith(content, "geo:", true)) {
                        type = "LOCATION";
                    } else if (StringsKt.startsWith(content, "wifi:", true)) {
                        type = "WIFI";
                    } else if (StringsKt.startsWith(content, "market://", true)) {
                        type = "APPLICATION";
                    } else if (StringsKt.startsWith(content, "https://www.youtube.com/", false)) {
                        type = "YOUTUBE";
                    } else if (StringsKt.startsWith(content, "https://www.facebook.com/", false)) {
                        type = "FACEBOOK";
                    } else if (StringsKt.startsWith(content, "https://www.instagram.com/", false)) {
                        type = "INSTAGRAM";
                    } else if (StringsKt.startsWith(content, "https://web.whatsapp.com/", false)) {
                        type = "WHATSAPP";
                    } else if (StringsKt.startsWith(content, "https://x.com/", false)) {
                        type = "X";
                    } else if (StringsKt.startsWith(content, "https://open.spotify.com/", false)) {
                        type = "SPOTIFY";
                    } else if (StringsKt.startsWith(content, "https://www.tiktok.com/", false)) {
                        type = "TIKTOK";
                    } else if (StringsKt.startsWith(content, "http", true)) {
                        type = "WEB";
                    } else {
                        type = "TEXT";
                    }
                } else {
                    type = "SMS";
                }
            } else {
                type = "EMAIL";
            }
        } else {
            type = "CONTACT";
        }

        return type;
    }

    // Splits a MATMSG payload on ';' and strips the TO:, SUB: and BODY: prefixes.
    public static final LinkedHashMap parseMatMsg(String content) {
        Intrinsics.checkNotNullParameter(content, "content");

        Pattern pattern = Pattern.compile(";|;;");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        CharSequence input = StringsKt.trim((CharSequence) content).toString();
        Intrinsics.checkNotNullParameter(input, "input");
        Matcher matcher = pattern.matcher(input);
        List matchMsg;
        // The loop collects the text between successive matches, then the tail after the last one.
        // With no ';' at all, the whole trimmed input is the only part.
        if (matcher.find()) {
            int startIndex = 0;
            ArrayList parts = new ArrayList(10);

            do {
                parts.add(input.subSequence(startIndex, matcher.start()).toString());
                startIndex = matcher.end();
            } while(matcher.find());

            parts.add(input.subSequence(startIndex, input.length()).toString());
            matchMsg = parts;
        } else {
            matchMsg = java.util.Collections.singletonList(input.toString());
        }

        LinkedHashMap map = new LinkedHashMap();
        String recipientLine = StringsKt.trim((CharSequence) matchMsg.get(0)).toString();
        // The parts are taken by position as recipient, subject and body. TO keeps what follows
        // the first ':' of the first part.
        map.put("TO", StringsKt.drop(recipientLine, StringsKt.indexOf((CharSequence) matchMsg.get(0), ':', 0, false) + 1));
        // SUB and BODY drop a fixed 4 and 5 characters, so SUB:Hi becomes Hi and BODY:Yo becomes
        // Yo. With fewer than three parts, get(1) or get(2) throws IndexOutOfBoundsException.
        map.put("SUB", StringsKt.drop(StringsKt.trim((CharSequence) matchMsg.get(1)).toString(), 4));
        map.put("BODY", StringsKt.drop(StringsKt.trim((CharSequence) matchMsg.get(2)).toString(), 5));
        return map;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is required,
        // yet the original checked exception is thrown unchanged. The return type lets callers
        // write throw sneakyThrow(e), which tells the compiler the branch ends; the method never
        // actually returns.
        throw (T) thrown;
    }

    /** The time in the device's default time zone, in the given SimpleDateFormat pattern. */
    public static final String formatDate(long millis, String pattern) {
        // A new SimpleDateFormat is built on every call, so calls share no formatter, since
        // SimpleDateFormat instances are not thread-safe. An invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The localized label of a result type ("WEB", "WIFI", ...); unknown types read as Text. */
    public static final String typeLabel(Context context, String type) {
        int res;
        // A null type becomes an empty string first, because switching on a null String throws
        // NullPointerException. It then falls through to the Text label.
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
