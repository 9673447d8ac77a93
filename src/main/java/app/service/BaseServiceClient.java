/*
 * Abstract service-client base that builds its BaseTaskHolder part with zero and defines FLAG_NONE
 * as zero.
 */
package app.service;

public abstract class BaseServiceClient extends BaseTaskHolder implements ServiceCallback {

    public final static int FLAG_NONE = 0;

    protected BaseServiceClient() {
        super(0);
    }
}
