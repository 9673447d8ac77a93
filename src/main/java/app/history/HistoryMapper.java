/*
 * Each kind casts obj to the type it expects, so an argument of another type throws
 * ClassCastException, and kinds 0 to 6 reject null through checkNotNullParameter with a
 * NullPointerException. Kinds 1, 2, 3 and the default return a Boolean, which is the result
 * HistoryPredicate unboxes.
 */
package app.history;

import app.ads.language.LanguageModel;
import java.util.ArrayList;
import androidx.sqlite.SQLiteStatement;
import app.function.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;


/**
 * Maps one value per kind. Kinds 0 and 6 return the item's qrCodeContent, 1 returns its selection
 * flag, 2 tests a group for emptiness, and 3 and 4 read from an SQLiteStatement.
 */
public final class HistoryMapper implements Function {
    public final int kind;

    public HistoryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) obj;
                Intrinsics.checkNotNullParameter(qrCodeInfoItem, "it");
                return qrCodeInfoItem.qrCodeContent;
            }
            case 1: {
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) obj;
                Intrinsics.checkNotNullParameter(qrCodeInfoItem, "qrItem");
                return Boolean.valueOf(qrCodeInfoItem.isSelected);
            }
            case 2: {
                DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) obj;
                Intrinsics.checkNotNullParameter(dailyHistoryItem, "it");
                return dailyHistoryItem.listQrCodeInfoItem.isEmpty();
            }
            case 3: {
                SQLiteStatement sqlStatement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(sqlStatement, "it");
                // Calls step once; the result says whether the statement produced a row, and only
                // that first step is taken.
                return sqlStatement.step();
            }
            case 4: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                ArrayList<Integer> values = new ArrayList<>();
                // Reads column 0 of each row until step returns false. Each long is cast to int,
                // so 4294967297 becomes 1, and zero rows give an empty array.
                while (statement.step()) {
                    values.add((int) statement.getLong(0));
                }
                return CollectionsKt.toIntArray(values);
            }
            case 5: {
                LanguageModel languageModel = (LanguageModel) obj;
                Intrinsics.checkNotNullParameter(languageModel, "it");
                // Only checks that the model is non-null, then returns Unit.
                return Unit.INSTANCE;
            }
            case 6: {
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) obj;
                Intrinsics.checkNotNullParameter(qrCodeInfoItem, "it");
                return qrCodeInfoItem.qrCodeContent;
            }
            default:
                // Does no cast and answers whether obj is null.
                return Boolean.valueOf(obj == null);
        }
    }
}
