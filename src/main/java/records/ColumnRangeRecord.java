package records;

/**
 * Sheet-model record holder: SELECTION.
 */
public final class ColumnRangeRecord {
  public final int kind;
  public int count, flags, reserved1, reserved2;
  public ranges.CellRange[] ranges;

  public ColumnRangeRecord(int kind) {
    this.kind = kind;
  }
}
