package records;

/**
 * Sheet-model record holder: WSBOOL.
 */
public final class CodepageRecord {
  public final int kind;
  public int format, code;

  public CodepageRecord(int kind) {
    this.kind = kind;
  }
}
