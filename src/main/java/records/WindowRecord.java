package records;

/**
 * Sheet-model record holder: DEFAULTROWHEIGHT.
 */
public final class WindowRecord {
  public final int kind;
  public int flags, tabRatio;

  public WindowRecord(int kind) {
    this.kind = kind;
  }
}
