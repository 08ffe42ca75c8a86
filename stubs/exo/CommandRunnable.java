// Stand-in for media3's notification custom-command task.
package exo;

import android.os.Bundle;

import base.Logger;
import session.*;

public class CommandRunnable implements Runnable {
    ConnectedController controller;
    SessionCommand command;

    public CommandRunnable(SessionService service, ConnectedController controller, String action, Bundle extras) { this.controller = controller; command = new SessionCommand(extras, action); }

    // Sent only when the session granted that custom command to the controller.
    public void run() {
        if (controller.impl.sessionPlayerCommands.commands.contains(command)) controller.sent.add(command);
        else Logger.warn("MediaNtfMng", "Custom command " + command.customAction + " is not available");
    }
}
