/*
 * Holds a coroutine context with two parallel arrays of length n, for thread context elements and
 * their values, plus a cursor index.
 */
package app.frame;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class FrameState
{
    public final ThreadContextElement[] entries;
    public final CoroutineContext source;
    public final Object[] values;
    public int cursor;

    public FrameState(final CoroutineContext source, final int n) {
        this.source = source;
        this.values = new Object[n];
        this.entries = new ThreadContextElement[n];
    }
}
