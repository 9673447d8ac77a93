/*
 * Single-method callback that passes one untyped result object to its implementer.
 */
package callbacks;



public interface ResultCallback {
    void onResult(Object resultData);
}
