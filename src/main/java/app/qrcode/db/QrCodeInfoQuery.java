/*
 * Reads QrCodeInfo rows into CodeContent objects, choosing by mode between the newest row and the
 * whole table. invoke takes an open SQLiteConnection, prepares the SELECT for its mode, resolves
 * column positions by name, converts each row field by field, and closes the statement in finally.
 * Mode 0 returns one CodeContent or null; any other mode returns an ArrayList that is empty when
 * the table has no rows.
 */
package app.qrcode.db;

import kotlin.jvm.functions.Function1;

import android.net.Uri;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.qrcode.model.CodeContent;

public final class QrCodeInfoQuery implements Function1 {
    /**
     * Selects the query: 0 means the latest row only, any other value means all rows; fixed at
     * construction.
     */
    public final int mode;
    public final QrCodeDaoWrapper dao;

    public QrCodeInfoQuery(QrCodeDaoWrapper dao, int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case prepares, reads and closes its own statement, so the two branches share no
        // state beyond the column names.
        switch (this.mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Sorting by id descending with LIMIT 1 picks the row with the largest id, e.g.
                // ids 3, 7 and 5 yield the row with id 7.
                SQLiteStatement statement = connection.prepare("SELECT * FROM QrCodeInfo ORDER By id DESC LIMIT 1 ");
                try {
                    // Looking columns up by name lets SELECT * return them in any order; a missing
                    // name throws before stepping.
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
                    // A single step: false means the table is empty and null is returned.
                    if (statement.step()) {
                        Integer codeId = statement.isNull(idColumn) ? null : Integer.valueOf((int) statement.getLong(idColumn));
                        String resultType = statement.isNull(resultTypeColumn) ? null : statement.getText(resultTypeColumn);
                        String content = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                        // dateTime is read as a primitive long with no isNull check, unlike the
                        // other columns.
                        long dateTime = statement.getLong(dateTimeColumn);
                        String codeFormat = statement.isNull(codeFormatColumn) ? null : statement.getText(codeFormatColumn);
                        // The (int) cast on integer columns keeps only the low 32 bits of the
                        // stored long.
                        Integer logo = statement.isNull(logoColumn) ? null : Integer.valueOf((int) statement.getLong(logoColumn));
                        String frontColor = statement.isNull(frontColorColumn) ? null : statement.getText(frontColorColumn);
                        String backColor = statement.isNull(backColorColumn) ? null : statement.getText(backColorColumn);
                        Integer template = statement.isNull(templateColumn) ? null : Integer.valueOf((int) statement.getLong(templateColumn));
                        String style = statement.isNull(styleColumn) ? null : statement.getText(styleColumn);
                        String image = statement.isNull(imageColumn) ? null : statement.getText(imageColumn);
                        // Argument order must match the CodeContent constructor; the text image
                        // becomes a Uri only when non-null.
                        codeContent = new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null);
                    }
                    return codeContent;
                } finally {
                    // Closing here covers both the return and any exception thrown while reading.
                    statement.close();
                }
            }
            // Reached for every mode value other than 0, including negative ones.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // No ORDER BY, so SQLite gives no guaranteed row order to the list.
                SQLiteStatement statement = connection.prepare("SELECT * FROM QrCodeInfo");
                try {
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
                    // Raw ArrayList of CodeContent; it starts empty, so a table with no rows
                    // yields an empty list rather than null.
                    ArrayList codes = new ArrayList();
                    // step() moves to the next row on each pass and returns false after the last,
                    // ending the loop; e.g. three rows mean three adds and a fourth step returning
                    // false.
                    while (statement.step()) {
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
                        // Each row gets its own CodeContent, built with the same field mapping as
                        // the single-row case.
                        codes.add(new CodeContent(codeId, resultType, content, dateTime, codeFormat, logo, frontColor, backColor, template, style, image != null ? Uri.parse(image) : null));
                    }
                    return codes;
                } finally {
                    // Closing after the loop means every row is read from the open statement, and
                    // an exception in mid-loop still closes it.
                    statement.close();
                }
            }
        }
    }
}
