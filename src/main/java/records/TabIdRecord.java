/*
 * Starts as an empty array rather than null; getSid returns 0x13D.
 */
package records;

/**
 * TABID: the tab ids of the sheets.
 */
public final class TabIdRecord extends BiffRecord {
  public short[] sheetIndexes = new short[0];

  @Override
  public short getSid() {
    return 0x13D;
  }
}
