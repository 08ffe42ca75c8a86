// Stand-in for an image-loading bitmap size cap (outside library).
package support;

public final class BitmapLimiter {
    // The largest width or height allowed, in pixels.
    public final int maxSize;

    public BitmapLimiter(int maxSize) { this.maxSize = maxSize; }
}
