/*
 * Keeps its refs in an owned, growable list that starts empty; getSid returns 0x17.
 */
package records;

/**
 * EXTERNSHEET: its refs are {supbook index, first sheet, last sheet}.
 */
public final class ExternSheetRecord extends BiffRecord {
  public final java.util.ArrayList<int[]> refs = new java.util.ArrayList<>();

  @Override
  public short getSid() {
    return 0x17;
  }
}
