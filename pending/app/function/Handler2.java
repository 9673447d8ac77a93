package app.function;

import function.FunctionType;

/**
 * Marker type; declares nothing beyond FunctionType.
 */
public interface Handler2 extends FunctionType {
}
