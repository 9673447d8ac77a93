package app.function;

import function.FunctionType;

/**
 * Single-argument callback; input and result are untyped, so callers cast.
 */
public interface Function extends FunctionType {
    Object invoke(final Object input);
}
