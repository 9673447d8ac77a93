package app.qrcode.db;

import Z6.l_2;

import android.net.Uri;

import M.e_2;
import R0.a_2;
import R0.c_2;
import app.util.CodeContent;

/**
 * Reads the row whose id equals the given id, or returns null when none matches.
 */
public final class QrCodeInfoById implements l_2 {
    public final QrCodeDaoWrapper dao;
    public final int id;

    public QrCodeInfoById(QrCodeDaoWrapper dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        a_2 connection = (a_2) obj;
        c_2 statement = connection.J("SELECT * FROM QrCodeInfo WHERE id = ? ");
        try {
            // The id is bound to the single placeholder before any row is read.
            statement.a(1, id);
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
            // Only the first matching row is mapped. With no LIMIT, any further rows are left
            // unread.
            if (statement.H()) {
                // This follows the same mapping as the other reads: integers are narrowed from
                // long to int, dateTime is read without a null check, and image becomes a Uri only
                // when present.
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
                codeContent = new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null);
            }
            return codeContent;
        } finally {
            statement.close();
        }
    }
}
