/*
 * value is a short, so it holds -32768 to 32767, and it starts at zero.
 */
package records;

/**
 * Sheet-model record holder: a record of one 16-bit value (CALCMODE, CALCCOUNT, REFMODE, SAVERECALC, PRINTHEADERS,
 * PRINTGRIDLINES, GRIDSET; the kind tells which).
 */
public final class SimpleRecord {
  public final int kind;
  public short value;

  public SimpleRecord(int kind) {
    this.kind = kind;
  }
}
