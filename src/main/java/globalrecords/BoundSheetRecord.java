package globalrecords;

/**
 * Sheet-model part: the column-info block of a sheet (kind 0) or its merged-cells table (kind 1).
 */
public final class BoundSheetRecord {
  public final int kind;

  public BoundSheetRecord(int kind) {
    this.kind = kind;
  }
}
