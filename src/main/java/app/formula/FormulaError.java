/*
 * Wraps Apache POI formula error codes and keeps one wrapper per code in a static map keyed by the
 * POI enum. When the class loads, the static block registers nine standard codes. Each constructor
 * call also adds itself to that map, replacing any earlier wrapper for the same code. describe
 * turns a numeric code into POI's text form.
 */
package app.formula;

import java.util.HashMap;

public final class FormulaError {
  public static final HashMap instances = new HashMap();
  public final org.apache.poi.ss.usermodel.FormulaError error;

  static {
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.NULL);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.DIV0);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.VALUE);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.REF);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.NAME);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.NUM);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.NA);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.FUNCTION_NOT_IMPLEMENTED);
    new FormulaError(org.apache.poi.ss.usermodel.FormulaError.CIRCULAR_REF);
  }

  public FormulaError(org.apache.poi.ss.usermodel.FormulaError error) {
    this.error = error;
    // put in the map of instances
    instances.put(error, this);
  }

  public static String describe(int n) {
    if (org.apache.poi.ss.usermodel.FormulaError.isValidCode(n)) {
      return org.apache.poi.ss.usermodel.FormulaError.forInt(n).getString();
    } else {
      // A code that POI does not recognise comes back as the number inside the fallback marker, in
      // the form "~non~std~err(n)~".
      return "~non~std~err(" + n + ")~";
    }
  }

  @Override
  public final String toString() {
    return new StringBuilder().append(FormulaError.class.getName()).append(" [").append(this.error.getString()).append("]").toString();
  }
}
