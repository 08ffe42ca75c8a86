// Stand-in for the image library's worker thread factory (outside library).
package threads;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    private final int kind;

    public WorkerThreadFactory(int kind) { this.kind = kind; }

    // Daemon and low priority: the workers block for ever and must not keep the process alive.
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "image-worker-" + kind);
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
