// Stand-in for AndroidX core's WindowInsetsCompat.Impl (outside library).
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;

public final class InsetsImpl {
    public final WindowInsets insets;
    public InsetsImpl(WindowInsets insets) { this.insets = insets; }
    public InsetValues getInsets(int typeMask) { return new InsetValues(insets.getInsets(typeMask)); }
    /**
     * Takes a type mask here; AndroidX's getStableInsets takes none.
     */
    public InsetValues getStableInsets(int typeMask) { return new InsetValues(insets.getInsetsIgnoringVisibility(typeMask)); }
}
