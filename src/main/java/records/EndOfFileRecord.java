/*
 * The private constructor means INSTANCE is the only object this class ever has.
 */
package records;

/**
 * The EOF record; one shared instance ends every substream.
 */
public final class EndOfFileRecord {
  public static final EndOfFileRecord INSTANCE = new EndOfFileRecord();

  private EndOfFileRecord() {
  }
}
