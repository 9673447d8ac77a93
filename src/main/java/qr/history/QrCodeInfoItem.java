/*
 * One stored QR code as a history list entry: content, format, timestamp, styling fields and two
 * display flags, selection and ad slot. Instances come from CodeContent records through from and
 * fromAll, or directly from either constructor. Every field except the two flags is final, so an
 * item is selected either by setting isSelected or by taking a new instance from copyAsSelected.
 * Equality and hash cover all thirteen fields, flags included.
 */
package qr.history;

import android.net.Uri;

import app.qrcode.model.CodeContent;

import java.util.ArrayList;

import java.util.Objects;

public final class QrCodeInfoItem {
    public final Integer id;
    public final String resultType;
    public final String qrCodeContent;
    public final long dateTime;
    public final String codeFormat;
    public final Integer logo;
    public final Integer template;
    public final String frontColor;
    public final String backColor;
    public boolean isSelected;
    public boolean isAds;
    public final String style;
    public final Uri image;

    /**
     * Creates a non-selected, non-ad item. Set bits in the mask replace logo, template,
     * frontColor, backColor and image with their defaults.
     */
    public QrCodeInfoItem(Integer id, String resultType, String qrCodeContent, long dateTime, String codeFormat,
            Integer logo, Integer template, String frontColor, String backColor, String style, Uri image,
            int mask) {
        // Only bits 0x20, 0x40, 0x80, 0x100 and 0x1000 are read, and any other bit has no effect.
        // Logo, template and image become null and the two colors become empty strings. For
        // example, mask 0x60 drops logo and template but keeps both colors and the image, while
        // mask 0 keeps every argument.
        this(id, resultType, qrCodeContent, dateTime, codeFormat, (mask & 0x20) != 0 ? null : logo,
                (mask & 0x40) != 0 ? null : template, (mask & 0x80) != 0 ? "" : frontColor,
                (mask & 0x100) != 0 ? "" : backColor, false, false, style,
                (mask & 0x1000) != 0 ? null : image);
    }

    /**
     * Stores each argument unchanged, including both flags; the masked constructor and every
     * factory end up here.
     */
    public QrCodeInfoItem(Integer id, String resultType, String qrCodeContent, long dateTime, String codeFormat,
            Integer logo, Integer template, String frontColor, String backColor, boolean isSelected,
            boolean isAds, String style, Uri image) {
        this.id = id;
        this.resultType = resultType;
        this.qrCodeContent = qrCodeContent;
        this.dateTime = dateTime;
        this.codeFormat = codeFormat;
        this.logo = logo;
        this.template = template;
        this.frontColor = frontColor;
        this.backColor = backColor;
        this.isSelected = isSelected;
        this.isAds = isAds;
        this.style = style;
        this.image = image;
    }

    /**
     * The list item of one stored code, neither selected nor an ad slot.
     */
    public static QrCodeInfoItem from(CodeContent c) {
        // Both flags start false whatever the source holds; every other field is copied one to
        // one.
        return new QrCodeInfoItem(c.id, c.resultType, c.qrCodeContent, c.dateTime, c.codeFormat, c.logo, c.template,
                c.frontColor, c.backColor, false, false, c.style, c.image);
    }

    /**
     * The list items of the given stored codes, in the same order.
     */
    public static ArrayList<QrCodeInfoItem> fromAll(Iterable<? extends CodeContent> codes) {
        // Always builds a new ArrayList, which is empty when the iterable yields nothing.
        ArrayList<QrCodeInfoItem> items = new ArrayList<>();
        for (CodeContent c : codes) {
            items.add(from(c));
        }
        return items;
    }

    /**
     * Returns a copy of the given item marked as selected.
     */
    public static QrCodeInfoItem copyAsSelected(QrCodeInfoItem item) {
        // Only isSelected is forced to true, while isAds and all other fields carry over; the
        // given item itself is not modified.
        return new QrCodeInfoItem(item.id, item.resultType, item.qrCodeContent, item.dateTime, item.codeFormat,
                item.logo, item.template, item.frontColor, item.backColor, true, item.isAds, item.style,
                item.image);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrCodeInfoItem)) {
            return false;
        }
        QrCodeInfoItem item = (QrCodeInfoItem) other;
        // Fields are compared in declaration order and the first mismatch returns false; because
        // the flags count, a selected copy of an unselected item is never equal to it.
        if (!Objects.equals(id, item.id)) {
            return false;
        }
        if (!Objects.equals(resultType, item.resultType)) {
            return false;
        }
        if (!Objects.equals(qrCodeContent, item.qrCodeContent)) {
            return false;
        }
        if (dateTime != item.dateTime) {
            return false;
        }
        if (!Objects.equals(codeFormat, item.codeFormat)) {
            return false;
        }
        if (!Objects.equals(logo, item.logo)) {
            return false;
        }
        if (!Objects.equals(template, item.template)) {
            return false;
        }
        if (!Objects.equals(frontColor, item.frontColor)) {
            return false;
        }
        if (!Objects.equals(backColor, item.backColor)) {
            return false;
        }
        if (isSelected != item.isSelected) {
            return false;
        }
        if (isAds != item.isAds) {
            return false;
        }
        if (!Objects.equals(style, item.style)) {
            return false;
        }
        if (!Objects.equals(image, item.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 over the same thirteen fields that equals compares, so equal
        // items hash alike; id, logo, template and image add 0 when null. The flags feed
        // Boolean.hashCode, which gives 1231 for true and 1237 for false, so two items that differ
        // only in isSelected hash differently.
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + resultType.hashCode();
        result = 31 * result + qrCodeContent.hashCode();
        result = 31 * result + Long.hashCode(dateTime);
        result = 31 * result + codeFormat.hashCode();
        result = 31 * result + (logo == null ? 0 : logo.hashCode());
        result = 31 * result + (template == null ? 0 : template.hashCode());
        result = 31 * result + frontColor.hashCode();
        result = 31 * result + backColor.hashCode();
        result = 31 * result + Boolean.hashCode(isSelected);
        result = 31 * result + Boolean.hashCode(isAds);
        result = 31 * result + style.hashCode();
        result = 31 * result + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "QrCodeInfoItem(id=" + id + ", resultType=" + resultType + ", qrCodeContent=" + qrCodeContent
                + ", dateTime=" + dateTime + ", codeFormat=" + codeFormat + ", logo=" + logo + ", template="
                + template + ", frontColor=" + frontColor + ", backColor=" + backColor + ", isSelected="
                + isSelected + ", isAds=" + isAds + ", style=" + style + ", image=" + image + ")";
    }
}
