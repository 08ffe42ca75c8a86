// Stand-in for AndroidX core's graphics Insets (outside library).
package graphics;

import android.graphics.Insets;

public final class InsetValues {
    public final Insets insets;
    public InsetValues(Insets insets) { this.insets = insets; }

    // The part of a that b also covers, side by side.
    public static InsetValues of(InsetValues a, InsetValues b) { return new InsetValues(Insets.min(a.insets, b.insets)); }

    @Override
    public boolean equals(Object o) { return o instanceof InsetValues && ((InsetValues) o).insets.equals(insets); }

    @Override
    public int hashCode() { return insets.hashCode(); }
}
