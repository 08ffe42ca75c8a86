/*
 * Checks how ImageLoaderConfig builds its fields. A base URL without a trailing slash gets one,
 * the context is the application behind the view's wrapped context, and the header map is kept by
 * identity.
 */
package app.imageloader;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderConfigTest {

    @Test
    public void addsTheMissingSlashAndKeepsTheViewsApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> headers = Map.of("Referer", "http://localhost/");
        ImageLoaderConfig config = new ImageLoaderConfig(new View(new ContextThemeWrapper(app, 0)), "http://localhost/img", headers);
        assertEquals("http://localhost/img/", config.baseUrl);
        assertSame(app, config.context);
        assertSame(headers, config.headers);
        // A URL that already ends in a slash is left unchanged, and a null view and null headers
        // are accepted, giving a null context.
        ImageLoaderConfig plain = new ImageLoaderConfig(null, "img/", null);
        assertEquals("img/", plain.baseUrl);
        assertNull(plain.context);
    }
}
