// Stand-in for AndroidX lifecycle's saved-state helpers and view-model key (outside library).
package androidx.lifecycle;

import fragments.ViewOwner;
import java.util.Set;

public final class M_2 {
    public static final Object d = "view model key";

    // Attaches the model's state to the registry while the lifecycle lives.
    public static void a(ViewModel model, Set<ViewModel> registry, ViewOwner lifecycle) { if (lifecycle.state > 0) registry.add(model); }
}
