// Stand-in for media3's player-interaction-finished command.
package session;

import java.lang.ref.WeakReference;

import app.ui.binding.LayoutBinding;
import concurrent.ListenableResult;
import player.Commands;

public final class FlushCommand implements AsyncCommand {
    LayoutBinding manager;
    ControllerInfo controller;
    Commands pending;

    public FlushCommand(LayoutBinding manager, ControllerInfo controller, Commands pending) { this.manager = manager; this.controller = controller; this.pending = pending; }

    public ListenableResult run() {
        SessionImpl session = (SessionImpl) ((WeakReference) manager.reflectVm).get();
        if (session != null) session.onPlayerInteractionFinishedOnHandler(controller, pending);
        return com.bumptech.glide.g_2.q(null);
    }
}
