/*
 * Four int fields, zero until set; kind is fixed at construction.
 */
package records;

/**
 * Sheet-model record holder: GUTS.
 */
public final class GutsRecord {
  public final int kind;
  public int iterations, flags, reserved1, reserved2;

  public GutsRecord(int kind) {
    this.kind = kind;
  }
}
