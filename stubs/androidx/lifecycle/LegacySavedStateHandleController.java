// Stand-in for AndroidX lifecycle's LegacySavedStateHandleController (outside library).
package androidx.lifecycle;

import fragments.ViewOwner;
import java.util.Set;

public final class LegacySavedStateHandleController {
    // Attaches the model's state to the registry while the lifecycle lives.
    public static void attachHandleIfNeeded(ViewModel model, Set<ViewModel> registry, ViewOwner lifecycle) { if (lifecycle.state > 0) registry.add(model); }
}
