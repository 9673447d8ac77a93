/*
 * Globals record whose bucket size starts at zero; getSid always returns 0xFF.
 */
package records;

/**
 * EXTSST: stringsPerBucket is the number of strings per bucket.
 */
public final class ExtSstRecord extends BiffRecord {
  public short stringsPerBucket;

  @Override
  public short getSid() {
    return 0xFF;
  }
}
