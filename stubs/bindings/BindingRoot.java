// Stand-in for AndroidX viewbinding's root accessor (outside library).
package bindings;

import android.view.View;

public interface BindingRoot {
    View getRoot();
}
