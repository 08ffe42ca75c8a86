// Stand-in for media3's queued controller command step.
package commands;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable;
import app.ui.binding.LayoutBinding;
import concurrent.DirectExecutor;
import session.*;

public final class QueuedCommandRunnable implements Runnable {
    Runnable step;

    // Once the command is done, DispatchRunnable kind 4 goes on with the queue.
    public QueuedCommandRunnable(LayoutBinding m, AsyncCommand c, AtomicBoolean running, ControllerRecord r, AtomicBoolean again, int kind) { step = () -> c.run().addListener(new DispatchRunnable(m, running, r, again, 4), DirectExecutor.INSTANCE); }

    public void run() { step.run(); }
}
