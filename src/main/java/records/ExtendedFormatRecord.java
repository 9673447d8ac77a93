/*
 * Nine 16-bit option fields of one cell format, all zero until set; kind is fixed at construction.
 */
package records;

/**
 * Sheet-model record holder: an extended format (XF).
 */
public final class ExtendedFormatRecord {
  public final int kind;
  public short fontIndex, formatIndex, cellOptions, alignmentOptions, indentionOptions, borderOptions, paletteOptions, adtlPaletteOptions, fillPaletteOptions;

  public ExtendedFormatRecord(int kind) {
    this.kind = kind;
  }
}
