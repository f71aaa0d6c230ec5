// Stand-in for the analytics library's crash handler: reports an uncaught exception, then hands it on.
package com.google.analytics.tracking.android;

public final class s implements Thread.UncaughtExceptionHandler {
    private final bn tracker;
    private final v dispatcher;
    private final Thread.UncaughtExceptionHandler next;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler next) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        tracker.send("type=exception description=" + e);
        dispatcher.dispatch();
        if (next != null) {
            next.uncaughtException(thread, e);
        }
    }
}
