package app.function;

import kotlin.jvm.functions.Function0;

/** A step run with no argument, e.g. once an ad has closed or failed. */
public interface AdLoader extends Function0<Object> {
}
