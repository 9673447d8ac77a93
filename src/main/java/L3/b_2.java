package L3;

import w4.ResultHolder;

/**
 * The one-method callback that app.work.CallbackRunnable calls; its library is not identified.
 */
public interface b_2 {
    void a(ResultHolder argument);
}
