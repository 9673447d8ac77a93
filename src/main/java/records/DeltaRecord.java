/*
 * Holds one double value, zero until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: DELTA.
 */
public final class DeltaRecord {
  public final int kind;
  public double value;

  public DeltaRecord(int kind) {
    this.kind = kind;
  }
}
