package task;

import com.fongmi.android.tv.bean.Danmaku;

// One Runnable class for several posted tasks; kind picks the task.
public final class SwitchRunnable implements Runnable {

    public final Object owner, arg;
    public final int kind;

    public SwitchRunnable(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 29) throw new IllegalStateException("Unknown kind " + kind);
        ((D6.DanmakuView) owner).load((Danmaku) arg);
    }
}
