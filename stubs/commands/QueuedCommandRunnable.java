// Stand-in for media3's queued controller command step.
package commands;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable;
import app.ui.binding.LayoutBinding;
import concurrent.DirectExecutor;
import session.*;

public final class QueuedCommandRunnable implements Runnable {
    LayoutBinding manager;
    AsyncCommand command;
    AtomicBoolean running, again;
    ControllerRecord record;

    public QueuedCommandRunnable(LayoutBinding manager, AsyncCommand command, AtomicBoolean running, ControllerRecord record, AtomicBoolean again, int kind) {
        this.manager = manager; this.command = command; this.running = running; this.record = record; this.again = again;
    }

    // When the command is done the queue goes on (DispatchRunnable kind 4).
    public void run() { command.run().addListener(new DispatchRunnable(manager, running, record, again, 4), DirectExecutor.INSTANCE); }
}
