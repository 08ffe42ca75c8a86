// Stand-in for AndroidX lifecycle's MutableLiveData (outside library).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import fragments.ViewOwner;
import java.util.ArrayList;

public class MutableLiveData {
    private final ArrayList<Runnable> slots = new ArrayList<>();
    private static final Object NONE = new Object();
    private Object value, pending = NONE;
    private int version;

    // observe: values reach the observer while the owner is started; it is dropped when the owner is destroyed.
    public void observe(ViewOwner owner, Observer observer) {
        if (owner.state == 0) return;
        int[] seen = {0};
        Runnable slot = new Runnable() {
            @Override
            public void run() {
                if (owner.state == 0) slots.remove(this);
                else if (owner.state > 1 && seen[0] < version) {
                    seen[0] = version;
                    observer.onChanged(value);
                }
            }
        };
        slots.add(slot);
        owner.observers.add(slot);
        slot.run();
    }

    // Only the latest value posted before the main thread runs is delivered.
    public void postValue(Object value) {
        boolean post;
        synchronized (this) {
            post = pending == NONE;
            pending = value;
        }
        if (post) new Handler(Looper.getMainLooper()).post(() -> {
            Object latest;
            synchronized (this) {
                latest = pending;
                pending = NONE;
            }
            setValue(latest);
        });
    }

    public void setValue(Object value) {
        this.value = value;
        version++;
        for (Runnable slot : new ArrayList<>(slots)) slot.run();
    }
}
