/*
 * Declares the callback shape as an interface, so a lambda or a class can be passed where accept
 * is called.
 */
package app.work;

/**
 * The one-method callback that app.work.CallbackRunnable calls; its library is not identified.
 */
public interface ResultConsumer {
    void accept(ResultHolder argument);
}
