// Stand-in for AndroidX lifecycle's JvmViewModelProviders (outside library).
package androidx.lifecycle.viewmodel.internal;

import androidx.lifecycle.ViewModel;

public final class JvmViewModelProviders {
    // A view-model factory's plain create(Class): the model's no-argument constructor.
    public static ViewModel createViewModel(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
