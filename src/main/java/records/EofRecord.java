package records;

/**
 * Sheet-model record holder: DIMENSIONS.
 */
public final class EofRecord {
  public final int kind;
  public int count, version, code, size;

  public EofRecord(int kind) {
    this.kind = kind;
  }
}
