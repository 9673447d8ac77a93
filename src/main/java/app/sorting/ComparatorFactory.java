/*
 * Comparator that sorts CodeContent by descending dateTime; kind is stored, but compare never
 * reads it.
 */
package app.sorting;

import java.util.Comparator;

import app.qrcode.model.CodeContent;

/**
 * Orders stored codes newest first (by dateTime). The kind only tells call sites apart.
 */
public final class ComparatorFactory implements Comparator<CodeContent> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CodeContent a, CodeContent b) {
        // The swapped arguments give descending order, and Long.compare avoids subtraction
        // overflow. For example, with a.dateTime 5 and b.dateTime 3, compare(3, 5) returns -1, so
        // a sorts first.
        return Long.compare(b.dateTime, a.dateTime);
    }
}
