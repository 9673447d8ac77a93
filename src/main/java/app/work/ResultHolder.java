package app.work;

/**
 * The argument that app.work.CallbackRunnable hands on; its library is not identified.
 */
public class ResultHolder {
}
