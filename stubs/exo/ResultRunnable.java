// Stand-in for a media3 runnable that answers a legacy custom action.
package exo;

import compat.CommandResultSink;
import concurrent.ListenableResult;
import session.CommandResult;

public class ResultRunnable implements Runnable {
    ListenableResult future;
    CommandResultSink sink;

    // Success sends the extras; any other code an error.
    public ResultRunnable(ListenableResult f, CommandResultSink s, int kind) { future = f; sink = s; }

    public void run() {
        try {
            CommandResult r = (CommandResult) future.get();
            if (r.resultCode == 0) { sink.sendResult(r.extras); return; }
        } catch (Exception ignored) {}
        sink.sendError();
    }
}
