package com.nlbn.ads.worker;

/**
 * A merged lambda group of the shrunk build (nothing of Gson's). Kind 6 is the ads SDK
 * FileObserverWorker's RecursiveFileObserver.IOnEvent; its body was inlined into
 * RecursiveFileObserver.onEvent, which reads the worker from b.
 */
public final class FileEventListener implements RecursiveFileObserver.IOnEvent {
    public final int a;
    public final Object b;

    public FileEventListener(Object b, int a) {
        this.a = a;
        this.b = b;
    }
}
