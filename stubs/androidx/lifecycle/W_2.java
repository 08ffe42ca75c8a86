// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory (outside library).
package androidx.lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import viewmodel.CreationExtras;

public interface W_2 {
    ViewModel a(Class modelClass);

    default ViewModel h(Class modelClass, CreationExtras extras) { return a(modelClass); }

    default ViewModel b(KClass modelClass, CreationExtras extras) { return h(JvmClassMappingKt.getJavaClass(modelClass), extras); }
}
