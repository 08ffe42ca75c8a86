// Stand-in for Media3's Cue (outside library): the bitmap cue and where it sits, as fractions of the screen.
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue {
    public final Bitmap bitmap;
    public final float line;
    public final float position;
    public final float size;
    public final float bitmapHeight;

    // Of the text and styling arguments, only the placement of a bitmap cue is kept.
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees,
            int zIndex) {
        this.bitmap = bitmap;
        this.line = line;
        this.position = position;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
