package tasks;

import records.SupBookRecord;

/**
 * An external book block; record is the SUPBOOK of internal references for numberOfSheets sheets.
 */
public final class TaskListener {
  public final Object record;

  public TaskListener(short numberOfSheets) {
    record = new SupBookRecord(numberOfSheets);
  }
}
