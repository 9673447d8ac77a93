/*
 * One static int, shared by all code and zero until assigned.
 */
package records;

/**
 * A limit of the shared string table; SheetWriter reads it and does not use it.
 */
public final class SstLimits {
  public static int value;
}
