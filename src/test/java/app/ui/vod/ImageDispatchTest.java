/*
 * Checks three SwitchDispatcher roles: capping bitmap size with BitmapLimiter, shaving a pixel
 * through ScaleTransform, and building a b_2 over a Glide on get.
 */
package app.ui.vod;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bumptech.glide.b_2;
import com.bumptech.glide.Glide;
import support.BitmapLimiter;
import transform.ScaleTransform;

@RunWith(RobolectricTestRunner.class)
public class ImageDispatchTest {

    @Test
    public void capShrinksOnlyBitmapsOverTheLimit() {
        SwitchDispatcher cap = new SwitchDispatcher(new BitmapLimiter(1000), 0);
        // 2000x500 against a 1000 limit scales by 0.5, keeping the 4:1 ratio as 1000x250.
        Bitmap big = (Bitmap) cap.apply(Bitmap.createBitmap(2000, 500, Bitmap.Config.ARGB_8888));
        assertEquals(1000, big.getWidth());
        assertEquals(250, big.getHeight());
        Bitmap small = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        // Under the limit the very same Bitmap object comes back, not a copy.
        assertSame(small, cap.apply(small));
    }

    @Test
    public void scaleRuleShavesAPixelOffMatchingSides() {
        SwitchDispatcher shave = new SwitchDispatcher(new ScaleTransform(size -> size == 1000), 9);
        // Only the width matches the rule size == 1000, so it drops to 999 while the height 600
        // stays.
        Bitmap shaved = (Bitmap) shave.apply(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888));
        assertEquals(999, shaved.getWidth());
        assertEquals(600, shaved.getHeight());
    }

    @Test
    public void getBuildsANewComponentOverTheSingleton() {
        var glide = new Glide();
        SwitchDispatcher lazy = new SwitchDispatcher(glide, 0);
        b_2 first = (b_2) lazy.get();
        assertSame(glide, first.glide);
        // Each get builds a new b_2, both over the same Glide.
        assertNotSame(first, lazy.get());
    }
}
