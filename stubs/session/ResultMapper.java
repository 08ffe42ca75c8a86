// Stand-in for media3's library-result to browser-item function.
package session;

import common.MediaEntry;
import concurrent.ListenableResult;

public class ResultMapper {
    public ResultMapper(BrowserStub stub, int kind) {}

    public ListenableResult apply(Object input) {
        SessionResult r = (SessionResult) input;
        return concurrent.Futures.immediateFuture(r == null || r.resultCode != 0 || r.value == null ? null : Converters.toBrowserItem((MediaEntry) r.value, null));
    }
}
