package records;

/**
 * EXTSST: value is the number of strings per bucket.
 */
public final class ExtSstRecord extends BiffRecord {
  public short value;

  @Override
  public short getSid() {
    return 0xFF;
  }
}
