/*
 * Holds the iteration mode; Bit sets or clears one flag in an int.
 */
package records;

/**
 * ITERATION record holder; MODE is its "iteration on" bit.
 */
public final class IterationRecord {
  public static final Bit MODE = new Bit(1);
  public final int kind;
  public int mode;

  public IterationRecord(int kind) {
    this.kind = kind;
  }

  public static final class Bit {
    public final int mask;

    public Bit(int mask) {
      this.mask = mask;
    }

    /** Returns holder with this bit set or cleared. */
    public int of(int holder, boolean set) {
      // E.g. with mask 1, of(6, true) gives 7 and of(7, false) gives 6.
      return set ? holder | mask : holder & ~mask;
    }
  }
}
