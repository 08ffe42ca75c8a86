// Stand-in for Guava's SettableFuture.
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.*;

public class SettableResult<V> extends FutureTask<V> implements ListenableResult<V> {
    private ArrayList<Runnable> waiting = new ArrayList<>();

    // Never run: completed by set, setException or cancel.
    public SettableResult() { super(() -> null); }

    /**
     * Returns nothing here, where Guava's set returns whether the value was taken.
     */
    @Override public void set(V value) { super.set(value); }

    @Override public void setException(Throwable t) { super.setException(t); }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (waiting != null) { waiting.add(() -> executor.execute(listener)); return; }
        }
        executor.execute(listener);
    }

    @Override protected void done() {
        ArrayList<Runnable> list;
        synchronized (this) { list = waiting; waiting = null; }
        list.forEach(Runnable::run);
    }
}
