// Stand-in for media3's legacy result forwarding.
package session;

import compat.ResultSink;
import concurrent.SettableResult;

public class ResultForwarder implements Runnable {
    SettableResult future;
    ResultSink sink;

    public ResultForwarder(SettableResult f, ResultSink s, int kind) { future = f; sink = s; }

    public void run() {
        Object value;
        try { value = future.get(); } catch (Exception e) { value = null; }
        sink.sendResult(value);
    }
}
