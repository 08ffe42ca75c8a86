// Stand-in for AndroidX lifecycle's MutableLiveData (outside library).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import fragments.ViewOwner;
import java.util.ArrayList;

public class A_2 {
    private final ArrayList<Runnable> slots = new ArrayList<>();
    private Object value;
    private int version;

    // observe: values reach the observer while the owner is started; it is dropped when the owner is destroyed.
    public void d(ViewOwner owner, Observer observer) {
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

    // Each posted value is delivered, none is merged into a later one.
    public void postValue(Object value) { new Handler(Looper.getMainLooper()).post(() -> setValue(value)); }

    public void setValue(Object value) {
        this.value = value;
        version++;
        for (Runnable slot : new ArrayList<>(slots)) slot.run();
    }
}
