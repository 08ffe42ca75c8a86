// Stand-in for an image-loading bitmap helper (outside library).
package bitmap;

import android.graphics.Bitmap;

public final class Bitmaps {
    // Hands on software ARGB_8888 bitmaps as they are and copies any other config (hardware, RGB_565) to one.
    public static Bitmap normalize(Bitmap bitmap) {
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
