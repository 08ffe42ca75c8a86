// Stand-in for Guava's direct executor.
package concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    public void execute(Runnable r) { r.run(); }
}
