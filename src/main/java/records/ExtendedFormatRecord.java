package records;

/**
 * Sheet-model record holder: an extended format (XF).
 */
public final class ExtendedFormatRecord {
  public final int kind;
  public short firstRow, lastRow, firstCol, reserved1, lastCol, reserved2, reserved3, reserved4, flags;

  public ExtendedFormatRecord(int kind) {
    this.kind = kind;
  }
}
