// Stand-in for media3's player-interaction-finished command.
package session;

import java.lang.ref.WeakReference;

import app.ui.binding.LayoutBinding;
import concurrent.ListenableResult;
import player.Commands;

public final class FlushCommand implements AsyncCommand {
    Runnable step;

    public FlushCommand(LayoutBinding m, ControllerInfo c, Commands pending) { step = () -> { SessionImpl s = (SessionImpl) ((WeakReference) m.reflectVm).get(); if (s != null) s.onPlayerInteractionFinishedOnHandler(c, pending); }; }

    public ListenableResult run() {
        step.run();
        return concurrent.Futures.immediateFuture(null);
    }
}
