/*
 * Kotlin Function type that adds a three-argument invoke taking a coroutine FlowCollector first.
 */
package app.function;

import kotlin.Function;

import kotlinx.coroutines.flow.FlowCollector;

public interface TriFunction extends Function<Object> {
    Object invoke(final FlowCollector collector, final Object first, final Object second);
}
