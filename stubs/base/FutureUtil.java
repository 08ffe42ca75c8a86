// Stand-in for media3's Util.transformFutureAsync.
package base;

import concurrent.*;
import session.ResultMapper;

public final class FutureUtil {
    /**
     * Unlike media3, cancelling the returned future does not cancel the input.
     */
    public static SettableResult transform(ListenableResult in, ResultMapper fn) {
        SettableResult out = new SettableResult();
        in.addListener(() -> {
            try {
                ListenableResult next = fn.apply(in.get());
                next.addListener(() -> { try { out.set(next.get()); } catch (Exception e) { out.setException(e); } }, DirectExecutor.INSTANCE);
            } catch (Exception e) { out.setException(e); }
        }, DirectExecutor.INSTANCE);
        return out;
    }
}
