// Stand-in for Guava's ListenableFuture.
package concurrent;

import java.util.concurrent.*;

public interface ListenableResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
