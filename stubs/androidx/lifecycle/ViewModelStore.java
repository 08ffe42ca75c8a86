// Stand-in for AndroidX lifecycle's ViewModelStore (outside library).
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();

    public void clear() {
        for (ViewModel model : map.values()) model.clear();
        map.clear();
    }
}
