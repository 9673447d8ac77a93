/*
 * Base type that lets globals records be handled together by their sid.
 */
package records;

/**
 * A workbook-globals record, known by its BIFF sid.
 */
public abstract class BiffRecord {
  public abstract short getSid();
}
