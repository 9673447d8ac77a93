/*
 * Mutable holder of a single width value, zero until set.
 */
package records;

/**
 * DEFCOLWIDTH record holder.
 */
public final class DefaultColWidthRecord {
  public int value;
}
