/*
 * Checks NativeLibs in two image-loading roles: as a GIF encoder that copies a drawable's source
 * bytes to a file, and as a request-manager factory that builds a started GlideRequests. The
 * encoder must write the whole buffer whatever its position, leave that position as it was, and
 * answer false with a warning when the target cannot be written.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.bumptech.glide.Glide;
import encoding.Options;
import engine.Resource;
import gif.GifDrawable;
import gif.GifFrameLoader;
import glideapp.GlideRequests;

@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encodeWritesExactlyTheGifBytesOrAnswersFalse() throws Exception {
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, ';'};
        ByteBuffer data = ByteBuffer.wrap(gif);
        // Moving the position off 0 shows the encoder writes from the start and restores the
        // position afterwards.
        data.position(5);
        GifDrawable drawable = new GifDrawable(new GifFrameLoader(data));
        Resource<GifDrawable> resource = () -> drawable;
        NativeLibs encoder = new NativeLibs(0);
        File file = tmp.newFile("cache.gif");
        // The file starts with 100 bytes, so the check below also shows it ends up holding only
        // the 14 GIF bytes.
        Files.write(file.toPath(), new byte[100]);
        assertTrue(encoder.encode(resource, file, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        assertEquals(5, data.position());
        assertEquals(1, encoder.getEncodeStrategy(new Options()));

        // Lets an isLoggable check for WARN on that tag pass, so the failure gets logged.
        ShadowLog.setLoggable("GifEncoder", Log.WARN);
        // A directory cannot be written as a file, so encode answers false.
        assertFalse(encoder.encode(resource, tmp.newFolder(), new Options()));
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("GifEncoder").get(0).type);
    }

    @Test
    public void buildMakesARequestManagerThatTheAppLifecycleStartsAtOnce() {
        NativeLibs app = new NativeLibs(0);
        var glide = new Glide();
        Context context = RuntimeEnvironment.getApplication();
        // The returned manager must be a started GlideRequests holding the given Glide and
        // context.
        var manager = app.build(glide, app, app, context);
        assertTrue(manager instanceof GlideRequests);
        assertSame(glide, manager.glide);
        assertSame(context, manager.context);
        assertTrue(manager.started);
    }
}
