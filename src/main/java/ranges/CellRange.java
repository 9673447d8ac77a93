/*
 * Immutable rectangle of cells; bounds are stored exactly as passed, with no ordering check
 * between first and last.
 */
package ranges;

/**
 * A cell range: first and last row, first and last column.
 */
public final class CellRange {
  public final int firstRow, lastRow, firstCol, lastCol;

  public CellRange(int firstRow, int lastRow, int firstCol, int lastCol) {
    this.firstRow = firstRow;
    this.lastRow = lastRow;
    this.firstCol = firstCol;
    this.lastCol = lastCol;
  }
}
