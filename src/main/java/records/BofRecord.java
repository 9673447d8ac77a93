/*
 * Plain holder: kind is fixed at construction; the version and flag fields start at zero until
 * set.
 */
package records;

/**
 * Sheet-model record holder: BOF of a worksheet substream.
 */
public final class BofRecord {
  public final int kind;
  public int version, flags, buildId, buildYear, historyFlags, lowestVersion;

  public BofRecord(int kind) {
    this.kind = kind;
  }
}
