package task;

import common.MediaEntry;
import session.*;

// Completes a library request: success (0), or bad value (-3) when the item is unknown.
public class ResultDelivery implements Runnable {
    MediaEntry item;
    CommandCallback callback;

    public ResultDelivery(ControllerStub session, ControllerInfo controller, String key, MediaEntry item, CommandCallback callback, int kind) { this.item = item; this.callback = callback; }

    public void run() { callback.onResult(new SessionResult(item != null ? 0 : -3, item)); }
}
