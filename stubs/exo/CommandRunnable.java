// Stand-in for media3's notification custom-command task.
package exo;

import android.os.Bundle;

import base.Logger;
import session.*;

public class CommandRunnable implements Runnable {
    ConnectedController controller;
    SessionCommand command;

    public CommandRunnable(SessionService s, ConnectedController c, String action, Bundle extras) { controller = c; command = new SessionCommand(extras, action); }

    public void run() {
        // This stub only records the command in sent, where media3 sends it to the session.
        if (controller.impl.sessionPlayerCommands.commands.contains(command)) controller.sent.add(command);
        else Logger.warn("MediaNtfMng", "Custom command " + command.customAction + " is not available");
    }
}
