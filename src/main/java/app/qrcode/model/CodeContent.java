/*
 * A mutable holder for one QrCodeInfo row, with its fields in the same order as the columns
 * QrCodeDaoWrapper binds. The long constructor sets every field. The short one, used by the create
 * forms and the scanner, fills in a record that has not been stored yet.
 */
package app.qrcode.model;

import android.net.Uri;

/**
 * One row of the QrCodeInfo table: a scanned or generated code with its design.
 */
public final class CodeContent {
    /**
     * Null until the row is stored. The boxed Integer fields are the ones that can hold null, and
     * they map to nullable columns.
     */
    public Integer id;
    public String resultType;
    public String qrCodeContent;
    public long dateTime;
    public String codeFormat;
    public Integer logo;
    public String frontColor;
    public String backColor;
    public Integer template;
    public String style;
    public Uri image;

    public CodeContent(Integer id, String resultType, String qrCodeContent, long dateTime, String codeFormat, Integer logo, String frontColor, String backColor, Integer template, String style, Uri image) {
        this.id = id;
        this.resultType = resultType;
        this.qrCodeContent = qrCodeContent;
        this.dateTime = dateTime;
        this.codeFormat = codeFormat;
        this.logo = logo;
        this.frontColor = frontColor;
        this.backColor = backColor;
        this.template = template;
        this.style = style;
        this.image = image;
    }

    public CodeContent(String resultType, String qrCodeContent, String codeFormat, String style, long dateTime) {
        // The argument order differs from the full constructor: dateTime comes last here but
        // fourth there. Id, logo, template and image start as null, and both colours start as
        // empty strings.
        this(null, resultType, qrCodeContent, dateTime, codeFormat, null, "", "", null, style, null);
    }
}
