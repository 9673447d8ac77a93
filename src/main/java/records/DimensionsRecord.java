/*
 * Four mutable int fields, zero until set; only kind is fixed at construction.
 */
package records;

/**
 * Sheet-model record holder: DIMENSIONS.
 */
public final class DimensionsRecord {
  public final int kind;
  public int count, version, code, size;

  public DimensionsRecord(int kind) {
    this.kind = kind;
  }
}
