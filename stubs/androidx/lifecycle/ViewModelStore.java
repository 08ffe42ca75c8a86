// Stand-in for AndroidX lifecycle's ViewModelStore (outside library).
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap<String, ViewModel> a = new LinkedHashMap<>();

    public void clear() {
        for (ViewModel model : a.values()) model.a();
        a.clear();
    }
}
