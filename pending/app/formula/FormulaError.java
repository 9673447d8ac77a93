package app.formula;

import text.TextJoin;

import nativead.NativeAdBinder;

import errors.ErrorCode;

import java.util.HashMap;

public final class FormulaError {
  /**
   * Maps each ErrorCode to its instance; a second instance for the same code replaces the first.
   */
  public static final HashMap instances = new HashMap();
  public final ErrorCode error;

  static {
    new FormulaError(ErrorCode.NULL);
    new FormulaError(ErrorCode.DIV0);
    new FormulaError(ErrorCode.VALUE);
    new FormulaError(ErrorCode.REF);
    new FormulaError(ErrorCode.NAME);
    new FormulaError(ErrorCode.NUM);
    new FormulaError(ErrorCode.NA);
    new FormulaError(ErrorCode.FUNCTION_NOT_IMPLEMENTED);
    new FormulaError(ErrorCode.CIRCULAR_REF);
  }

  public FormulaError(ErrorCode error) {
    this.error = error;
    // put in the map of instances
    instances.put(error, this);
  }

  /**
   * Valid codes give their text; any other number gets a non-standard marker built around it.
   */
  public static String describe(int n) {
    if (ErrorCode.isValidCode(n)) {
      return ErrorCode.forCode(n).text;
    } else {
      return TextJoin.wrapNumber(n, "~non~std~err(", ")~");
    }
  }

  @Override
  public final String toString() {
    return NativeAdBinder.appendAndBuild(new StringBuilder().append(FormulaError.class.getName()).append(" ["), this.error.text, "]");
  }
}
