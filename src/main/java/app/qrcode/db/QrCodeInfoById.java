/*
 * Loads one QrCodeInfo row by its id and maps it to a CodeContent, or yields null when no row
 * matches. The object is a one-argument function: invoke receives an open SQLiteConnection,
 * prepares a parameterized SELECT, resolves each column position by name, reads at most one row,
 * and closes the statement before returning.
 */
package app.qrcode.db;

import kotlin.jvm.functions.Function1;

import android.net.Uri;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.qrcode.model.CodeContent;

public final class QrCodeInfoById implements Function1 {
    public final QrCodeDaoWrapper dao;
    public final int id;

    public QrCodeInfoById(QrCodeDaoWrapper dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM QrCodeInfo WHERE id = ? ");
        try {
            // Placeholder indices are 1-based, so the id fills the first and only ?.
            statement.bindLong(1, id);
            // Positions are looked up by name rather than assumed, so any column order from SELECT
            // * maps correctly; a missing column throws before any row is read.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ID");
            int resultTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resultType");
            int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qrCodeContent");
            int dateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateTime");
            int codeFormatColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codeFormat");
            int logoColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logo");
            int frontColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "frontColor");
            int backColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backColor");
            int templateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "template");
            int styleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "style");
            int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image");
            CodeContent codeContent = null;
            // step() moves to the first result row and returns false when there is none, leaving
            // codeContent null; only one row is ever read here.
            if (statement.step()) {
                // Integer columns arrive as long and the (int) cast keeps only the low 32 bits;
                // SQL NULL becomes a Java null rather than 0.
                Integer codeId = statement.isNull(idColumn) ? null : Integer.valueOf((int) statement.getLong(idColumn));
                String resultType = statement.isNull(resultTypeColumn) ? null : statement.getText(resultTypeColumn);
                String content = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                long dateTime = statement.getLong(dateTimeColumn);
                String codeFormat = statement.isNull(codeFormatColumn) ? null : statement.getText(codeFormatColumn);
                Integer logo = statement.isNull(logoColumn) ? null : Integer.valueOf((int) statement.getLong(logoColumn));
                String frontColor = statement.isNull(frontColorColumn) ? null : statement.getText(frontColorColumn);
                String backColor = statement.isNull(backColorColumn) ? null : statement.getText(backColorColumn);
                Integer template = statement.isNull(templateColumn) ? null : Integer.valueOf((int) statement.getLong(templateColumn));
                String style = statement.isNull(styleColumn) ? null : statement.getText(styleColumn);
                String image = statement.isNull(imageColumn) ? null : statement.getText(imageColumn);
                // The image column holds text that becomes a Uri only when present.
                codeContent = new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null);
            }
            return codeContent;
        } finally {
            // Runs on both the normal return and any exception, so the prepared statement is
            // released either way.
            statement.close();
        }
    }
}
