package records;

/**
 * Sheet-model record holder: GUTS.
 */
public final class CalcSettingsRecord {
  public final int kind;
  public int iterations, flags, reserved1, reserved2;

  public CalcSettingsRecord(int kind) {
    this.kind = kind;
  }
}
