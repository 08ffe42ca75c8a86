// Stand-in for AndroidX lifecycle's SavedStateViewModelFactory (outside library).
package androidx.lifecycle;

import fragments.ViewOwner;
import java.util.Set;

public class Q_2 implements W_2 {
    // The lifecycle (null: no saved state) and the registry of models whose state is saved.
    public ViewOwner n;
    public Set<ViewModel> o;

    @Override
    public ViewModel a(Class modelClass) {
        try {
            ViewModel model = (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            if (n != null) M_2.a(model, o, n);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
