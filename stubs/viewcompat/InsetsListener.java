// Stand-in for AndroidX core's OnApplyWindowInsetsListener (outside library).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
