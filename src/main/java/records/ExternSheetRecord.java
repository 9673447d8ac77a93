package records;

/**
 * TABID: the tab ids of the sheets.
 */
public final class ExternSheetRecord extends BiffRecord {
  public short[] sheetIndexes = new short[0];

  @Override
  public short getSid() {
    return 0x13D;
  }
}
