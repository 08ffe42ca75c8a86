// Stand-in for AndroidX fragment's view lifecycle owner (outside library).
package fragments;

import java.util.ArrayList;

public class ViewOwner {
    // 0 destroyed, 1 created, 2 started.
    public int state = 1;
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void setState(int state) {
        this.state = state;
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
        if (state == 0) observers.clear();
    }
}
