/*
 * Each lifecycle callback moves the manager one step. It moves after the super call on the way in
 * and before it on the way out, so fragments rise only after the activity does and fall before it.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import fragments.ChildFragments;

/**
 * The app's activities: their fragment manager follows the activity (1 created, 2 started, 0 destroyed).
 */
public class BaseActivity extends Activity {
    /**
     * Hosted by this activity; subclasses reach it only through getManager.
     */
    private final ChildFragments manager = new ChildFragments(this, null);

    public ChildFragments getManager() { return manager; }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        manager.moveTo(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        manager.moveTo(2);
    }

    @Override
    protected void onStop() {
        manager.moveTo(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        manager.moveTo(0);
        super.onDestroy();
    }
}
