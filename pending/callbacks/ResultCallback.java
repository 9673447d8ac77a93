package callbacks;

import results.ResultData;

/**
 * Has a single abstract method, so callers can pass a lambda.
 */
public interface ResultCallback {
    void onResult(ResultData resultData);
}
