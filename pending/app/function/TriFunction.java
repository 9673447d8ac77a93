package app.function;

import function.FunctionType;

import pipeline.Collector;

/**
 * Receives a collector plus two arguments; the result is an untyped Object.
 */
public interface TriFunction extends FunctionType {
    Object invoke(final Collector collector, final Object first, final Object second);
}
