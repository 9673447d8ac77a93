/*
 * kind is fixed at construction, and no check limits it to 0 or 1.
 */
package globalrecords;

/**
 * Sheet-model part: the column-info block of a sheet (kind 0) or its merged-cells table (kind 1).
 */
public final class RecordsAggregate {
  public final int kind;

  public RecordsAggregate(int kind) {
    this.kind = kind;
  }
}
