/*
 * Two int fields, zero until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: WSBOOL.
 */
public final class WsBoolRecord {
  public final int kind;
  public int format, code;

  public WsBoolRecord(int kind) {
    this.kind = kind;
  }
}
