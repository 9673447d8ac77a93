/*
 * Each record owns a new StringTable; EMPTY is one UnicodeString shared by every record, and
 * getSid returns 0xFC.
 */
package records;

/**
 * SST: the shared string table with its total and unique counts.
 */
public final class SstRecord extends BiffRecord {
  public static final org.apache.poi.hssf.record.common.UnicodeString EMPTY =
      new org.apache.poi.hssf.record.common.UnicodeString("");
  public int totalCount;
  public int uniqueCount;
  public final tables.StringTable table = new tables.StringTable();

  @Override
  public short getSid() {
    return 0xFC;
  }
}
