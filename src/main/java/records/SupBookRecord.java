/*
 * Globals record whose sheet count is fixed at construction; getSid always returns 0x1AE.
 */
package records;

/**
 * SUPBOOK of internal references: numberOfSheets sheets.
 */
public final class SupBookRecord extends BiffRecord {
  public final short numberOfSheets;

  public SupBookRecord(short numberOfSheets) {
    this.numberOfSheets = numberOfSheets;
  }

  @Override
  public short getSid() {
    return 0x1AE;
  }
}
