// Stand-in for a library's scaled size value: offset plus factor per unit (outside library).
package sizing;

public final class ScaledDimension {
    public final int offset;
    public final float factor;

    public ScaledDimension(int offset, float factor) {
        this.offset = offset;
        this.factor = factor;
    }
}
