package records;

/**
 * Sheet-model record holder: WINDOW2.
 */
public final class DataFormatRecord {
  public final int kind;
  public int xfIndex, fontIndex, formatIndex, flags, alignment, indent;

  public DataFormatRecord(int kind) {
    this.kind = kind;
  }
}
