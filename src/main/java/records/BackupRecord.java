package records;

/**
 * DEFCOLWIDTH record holder.
 */
public final class BackupRecord {
  public int value;
}
