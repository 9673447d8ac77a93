/*
 * Globals record for one sheet; the name is set after construction, and getSid always returns
 * 0x85.
 */
package records;

/**
 * BOUNDSHEET: one sheet's entry in the workbook globals.
 */
public final class BoundSheetRecord extends BiffRecord {
  public final int kind;
  public String name;

  public BoundSheetRecord(int kind) {
    this.kind = kind;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public short getSid() {
    return 0x85;
  }
}
