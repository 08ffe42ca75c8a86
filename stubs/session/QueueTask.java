// Stand-in for media3's legacy-controller queue callback.
package session;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch.DispatchRunnable;
import concurrent.*;

public class QueueTask {
    public LegacyStub owner;

    public QueueTask(LegacyStub owner) { this.owner = owner; }

    // The queue is set once every item's artwork future (null: none) is done (kind 12).
    public void update(ArrayList items, ArrayList futures) {
        DispatchRunnable step = new DispatchRunnable(this, new AtomicInteger(), items, futures, 12);
        for (Object f : futures) if (f == null) step.run(); else ((ResultFuture) f).addListener(step, DirectExecutor.INSTANCE);
    }
}
