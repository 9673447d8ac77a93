/*
 * Single-argument Kotlin function type with Object input and Object result.
 */
package app.function;

import kotlin.jvm.functions.Function1;

public interface Function extends Function1<Object, Object> {
    Object invoke(final Object input);
}
