/*
 * Holds a workbook's link data and looks up or adds single-sheet references to the internal book.
 */
package streams;

import records.ExternSheetRecord;
import tasks.ExternalBookBlock;

import java.util.List;

/**
 * The link table: the tracked record list, defined names (definedNames), the external book blocks
 * (externalBookBlocks, the first is the internal one) and the EXTERNSHEET record (externSheet).
 */
public final class LinkTable {
  public Object records;
  public List definedNames;
  public ExternalBookBlock[] externalBookBlocks;
  public Object externSheet;

  /**
   * Returns the index of the ref {internal book, sheetNumber, sheetNumber}, added if absent.
   */
  public int addSheetIndex(int sheetNumber) {
    java.util.ArrayList<int[]> refs = ((ExternSheetRecord) externSheet).refs;
    for (int i = 0; i < refs.size(); i++) {
      int[] ref = refs.get(i);
      // Only a ref of book 0 spanning exactly that one sheet matches; e.g. {0, 1, 3} covers sheet
      // 2, but addSheetIndex(2) still adds {0, 2, 2}.
      if (ref[0] == 0 && ref[1] == sheetNumber && ref[2] == sheetNumber) {
        return i;
      }
    }
    // Appended at the end, so existing indexes stay valid; with refs [{0,2,2}], addSheetIndex(3)
    // returns 1.
    refs.add(new int[] {0, sheetNumber, sheetNumber});
    return refs.size() - 1;
  }
}
