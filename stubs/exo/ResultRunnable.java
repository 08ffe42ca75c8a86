// Stand-in for a media3 runnable that answers a legacy custom action.
package exo;

import compat.CommandResultSink;
import concurrent.ListenableResult;
import session.CommandResult;

public class ResultRunnable implements Runnable {
    ListenableResult future;
    CommandResultSink sink;

    // kind 29 is the only one: success sends the result's extras, any other code an error.
    public ResultRunnable(ListenableResult future, CommandResultSink sink, int kind) { this.future = future; this.sink = sink; }

    public void run() {
        try {
            CommandResult r = (CommandResult) future.get();
            if (r.resultCode == 0) { sink.sendResult(r.extras); return; }
        } catch (Exception ignored) {}
        sink.sendError();
    }
}
