/*
 * Holds flags and row height, both zero until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: DEFAULTROWHEIGHT.
 */
public final class DefaultRowHeightRecord {
  public final int kind;
  public int flags, rowHeight;

  public DefaultRowHeightRecord(int kind) {
    this.kind = kind;
  }
}
