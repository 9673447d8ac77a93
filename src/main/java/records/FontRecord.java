/*
 * Font fields are zero and fontName null until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: FONT.
 */
public final class FontRecord {
  public final int kind;
  public short height, flags, colorIndex, weight;
  public String fontName;

  public FontRecord(int kind) {
    this.kind = kind;
  }
}
