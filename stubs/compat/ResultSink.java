// Stand-in for MediaBrowserServiceCompat.Result.
package compat;

public class ResultSink {
    public Object result;
    public boolean sent, error;

    public void sendResult(Object value) {
        if (sent) throw new IllegalStateException("sendResult() called twice");
        sent = true;
        result = value;
    }

    /**
     * Takes no extras, unlike library's sendError(Bundle).
     */
    public void sendError() { sendResult(null); error = true; }
}
