// Stand-in for static helpers merged by the app's shrinker (futures; outside libraries).
package com.bumptech.glide;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import concurrent.ListenableResult;
import concurrent.SettableResult;

public final class g_2 {
    // The value of a future that is already done; a cancelled one throws CancellationException.
    public static Object m(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static ListenableResult q(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }
}
