/*
 * Selection fields are zero and ranges null until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: SELECTION.
 */
public final class SelectionRecord {
  public final int kind;
  public int count, flags, reserved1, reserved2;
  public ranges.CellRange[] ranges;

  public SelectionRecord(int kind) {
    this.kind = kind;
  }
}
