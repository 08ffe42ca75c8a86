package app.frame;

import G5.u_2;

public final class FrameState
{
    public final u_2[] entries;
    public final j5.h_2 source;
    public final Object[] values;
    public int cursor;

    /**
     * Both arrays get length n, and cursor starts at zero.
     */
    public FrameState(final j5.h_2 source, final int n) {
        this.source = source;
        this.values = new Object[n];
        this.entries = new u_2[n];
    }
}
