// Stand-in for AndroidX core's system-bar insets monitor (outside library).
package insets;

import android.view.View;

import java.util.ArrayList;

import app.ui.vod.SwitchDispatcher;
import graphics.InsetValues;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

public final class InsetsDispatcher {
    public final ArrayList<CallbackGroup> callbacks = new ArrayList<>();
    public InsetValues lastInsets;
    public InsetValues lastStableInsets;

    public InsetsDispatcher(View view) {
        InsetsListener listener = new SwitchDispatcher(this, 0);
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new InsetsSnapshot(insets)).impl.insets);
    }
}
