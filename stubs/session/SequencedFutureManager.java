// Stand-in for media3's SequencedFutureManager.
package session;

import java.util.concurrent.atomic.AtomicInteger;

public class SequencedFutureManager {
    AtomicInteger sequence = new AtomicInteger();
    public boolean released;

    public int next() { return sequence.getAndIncrement(); }

    public void release() { released = true; }
}
