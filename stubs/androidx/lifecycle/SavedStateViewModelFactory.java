// Stand-in for AndroidX lifecycle's SavedStateViewModelFactory (outside library).
package androidx.lifecycle;

import fragments.ViewOwner;
import java.util.Set;

public class SavedStateViewModelFactory implements ViewModelProvider.Factory {
    // The lifecycle (null: no saved state) and the registry of models whose state is saved.
    public ViewOwner lifecycle;
    public Set<ViewModel> registry;

    @Override
    public ViewModel create(Class modelClass) {
        try {
            ViewModel model = (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            if (lifecycle != null) LegacySavedStateHandleController.attachHandleIfNeeded(model, registry, lifecycle);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
