/*
 * Window options, top-left cell and zoom fields, all zero until set; kind is fixed.
 */
package records;

/**
 * Sheet-model record holder: WINDOW2.
 */
public final class Window2Record {
  public final int kind;
  public int options, topRow, leftCol, headerColor, pageBreakZoom, normalZoom;

  public Window2Record(int kind) {
    this.kind = kind;
  }
}
