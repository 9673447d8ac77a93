/*
 * Immutable pair of a logging tag string and an integer kind, both set once.
 */
package app.service;

/**
 * Play Core's internal logger: a tag (and the merged class's kind).
 */
public final class TagLogger {
    public final String tag;
    public final int kind;

    public TagLogger(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
