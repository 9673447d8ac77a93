/*
 * Raw-typed map and list, both empty at creation and owned by this table.
 */
package tables;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The strings in the order added, and each string's index.
 */
public final class StringTable {
  public final HashMap indexes = new HashMap();
  public final ArrayList strings = new ArrayList();
}
