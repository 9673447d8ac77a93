/*
 * Only carries an owner and a kind for RecursiveFileObserver; nothing here reads either field.
 */
package com.nlbn.ads.worker;

/**
 * A merged lambda group. Kind 6 is the ads SDK FileObserverWorker's
 * RecursiveFileObserver.IOnEvent; its body was inlined into RecursiveFileObserver.onEvent,
 * which reads the worker from owner.
 */
public final class FileEventListener implements RecursiveFileObserver.IOnEvent {
    public final int kind;
    /**
     * Typed as Object, so any reader must cast it to the worker type.
     */
    public final Object owner;

    public FileEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
