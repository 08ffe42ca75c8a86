// Stand-in for Guava's Futures.
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures {
    // The value of a future that is already done; a cancelled one throws CancellationException.
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static ListenableResult immediateFuture(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }
}
