/*
 * Wraps a new SupBookRecord made from the given sheet count; record is fixed once built.
 */
package tasks;

import records.SupBookRecord;

/**
 * An external book block; record is the SUPBOOK of internal references for numberOfSheets sheets.
 */
public final class ExternalBookBlock {
  public final Object record;

  public ExternalBookBlock(short numberOfSheets) {
    record = new SupBookRecord(numberOfSheets);
  }
}
