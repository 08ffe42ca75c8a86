// Stand-in for AndroidX lifecycle's ViewModelProvider: its Factory and the view-model key (outside library).
package androidx.lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import viewmodel.CreationExtras;

public final class ViewModelProvider {
    public static final Object VIEW_MODEL_KEY = "view model key";

    public interface Factory {
        ViewModel create(Class modelClass);

        default ViewModel create(Class modelClass, CreationExtras extras) { return create(modelClass); }

        default ViewModel create(KClass modelClass, CreationExtras extras) { return create(JvmClassMappingKt.getJavaClass(modelClass), extras); }
    }
}
