package app.qrcode.db;

import Z6.l_2;

import android.net.Uri;

import java.util.ArrayList;

import M.e_2;
import R0.a_2;
import R0.c_2;
import app.util.CodeContent;

/**
 * Runs one of two reads on the connection passed to invoke: mode 0 maps only the newest row, and
 * any other mode maps every row into a list.
 */
public final class QrCodeInfoQuery implements l_2 {
    public final int mode;
    public final QrCodeDaoWrapper dao;

    public QrCodeInfoQuery(QrCodeDaoWrapper dao, int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode other than 0 takes the full-table read, so modes 1, 2 and -1 all behave the
        // same.
        switch (this.mode) {
            case 0: {
                a_2 connection = (a_2) obj;
                // Newest means the highest id. With an empty table no row is mapped and null is
                // returned.
                c_2 statement = connection.J("SELECT * FROM QrCodeInfo ORDER By id DESC LIMIT 1 ");
                try {
                    // Column positions are looked up by name before any row is read, so a change
                    // in the table's column order needs no change here.
                    int idColumn = e_2.g(statement, "ID");
                    int resultTypeColumn = e_2.g(statement, "resultType");
                    int contentColumn = e_2.g(statement, "qrCodeContent");
                    int dateTimeColumn = e_2.g(statement, "dateTime");
                    int codeFormatColumn = e_2.g(statement, "codeFormat");
                    int logoColumn = e_2.g(statement, "logo");
                    int frontColorColumn = e_2.g(statement, "frontColor");
                    int backColorColumn = e_2.g(statement, "backColor");
                    int templateColumn = e_2.g(statement, "template");
                    int styleColumn = e_2.g(statement, "style");
                    int imageColumn = e_2.g(statement, "image");
                    CodeContent codeContent = null;
                    if (statement.H()) {
                        // Integer columns are read as long and narrowed to int, which keeps only
                        // the low 32 bits: 4294967297 becomes 1.
                        Integer codeId = statement.isNull(idColumn) ? null : Integer.valueOf((int) statement.getLong(idColumn));
                        String resultType = statement.isNull(resultTypeColumn) ? null : statement.z(resultTypeColumn);
                        String content = statement.isNull(contentColumn) ? null : statement.z(contentColumn);
                        // Unlike the other columns, dateTime has no null branch, so it is always a
                        // primitive long.
                        long dateTime = statement.getLong(dateTimeColumn);
                        String codeFormat = statement.isNull(codeFormatColumn) ? null : statement.z(codeFormatColumn);
                        Integer logo = statement.isNull(logoColumn) ? null : Integer.valueOf((int) statement.getLong(logoColumn));
                        String frontColor = statement.isNull(frontColorColumn) ? null : statement.z(frontColorColumn);
                        String backColor = statement.isNull(backColorColumn) ? null : statement.z(backColorColumn);
                        Integer template = statement.isNull(templateColumn) ? null : Integer.valueOf((int) statement.getLong(templateColumn));
                        String style = statement.isNull(styleColumn) ? null : statement.z(styleColumn);
                        String image = statement.isNull(imageColumn) ? null : statement.z(imageColumn);
                        // The image text becomes a Uri only when present. A null column stays
                        // null.
                        codeContent = new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null);
                    }
                    return codeContent;
                } finally {
                    statement.close();
                }
            }
            default: {
                a_2 connection = (a_2) obj;
                // With no ORDER BY, SQL gives no order for this list. An empty table gives an
                // empty list, not null.
                c_2 statement = connection.J("SELECT * FROM QrCodeInfo");
                try {
                    int idColumn = e_2.g(statement, "ID");
                    int resultTypeColumn = e_2.g(statement, "resultType");
                    int contentColumn = e_2.g(statement, "qrCodeContent");
                    int dateTimeColumn = e_2.g(statement, "dateTime");
                    int codeFormatColumn = e_2.g(statement, "codeFormat");
                    int logoColumn = e_2.g(statement, "logo");
                    int frontColorColumn = e_2.g(statement, "frontColor");
                    int backColorColumn = e_2.g(statement, "backColor");
                    int templateColumn = e_2.g(statement, "template");
                    int styleColumn = e_2.g(statement, "style");
                    int imageColumn = e_2.g(statement, "image");
                    ArrayList arrayList = new ArrayList();
                    while (statement.H()) {
                        Integer codeId = statement.isNull(idColumn) ? null : Integer.valueOf((int) statement.getLong(idColumn));
                        String resultType = statement.isNull(resultTypeColumn) ? null : statement.z(resultTypeColumn);
                        String content = statement.isNull(contentColumn) ? null : statement.z(contentColumn);
                        long dateTime = statement.getLong(dateTimeColumn);
                        String codeFormat = statement.isNull(codeFormatColumn) ? null : statement.z(codeFormatColumn);
                        Integer logo = statement.isNull(logoColumn) ? null : Integer.valueOf((int) statement.getLong(logoColumn));
                        String frontColor = statement.isNull(frontColorColumn) ? null : statement.z(frontColorColumn);
                        String backColor = statement.isNull(backColorColumn) ? null : statement.z(backColorColumn);
                        Integer template = statement.isNull(templateColumn) ? null : Integer.valueOf((int) statement.getLong(templateColumn));
                        String style = statement.isNull(styleColumn) ? null : statement.z(styleColumn);
                        String image = statement.isNull(imageColumn) ? null : statement.z(imageColumn);
                        arrayList.add(new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
