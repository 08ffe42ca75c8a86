// Stand-in for AndroidX core's WindowInsetsCompat (outside library).
package viewcompat;

import android.view.WindowInsets;

public final class InsetsSnapshot {
    public final InsetsImpl impl;
    public InsetsSnapshot(WindowInsets insets) { impl = new InsetsImpl(insets); }
}
