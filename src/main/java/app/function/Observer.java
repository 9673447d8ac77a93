/*
 * Marker interface: a Kotlin Function of Object with no members.
 */
package app.function;

import kotlin.Function;

public interface Observer extends Function<Object> {
}
