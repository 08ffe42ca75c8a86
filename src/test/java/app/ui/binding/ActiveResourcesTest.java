/*
 * Checks that a LayoutBinding built with 7 tracks active resources through weak references. When a
 * key is activated twice, only the later resource reaches the listener, and it does so exactly
 * once after being collected. The tracking map ends empty.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import engine.EngineResource;
import engine.ResourceListener;
import keys.Key;

@RunWith(RobolectricTestRunner.class)
public class ActiveResourcesTest {

    @Test
    public void collectedReferenceReachesListenerOnceAndReplacedOneNever() throws Exception {
        LinkedBlockingQueue<Object> released = new LinkedBlockingQueue<>();
        LayoutBinding active = new LayoutBinding(7);
        // The listener records the value of each released resource, so the queue shows which one
        // was reported.
        active.reflectVm = (ResourceListener) (key, resource) -> released.add(resource.get());
        Key key = new Key() {};
        activate(active, key, "replaced");
        activate(active, key, "kept");
        Object first = null;
        // Collection is not immediate, so GC is requested up to 100 times, with a 50 ms wait each
        // time.
        for (int i = 0; i < 100 && first == null; i++) {
            System.gc();
            first = released.poll(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("kept", first);
        System.gc();
        // A further GC must report nothing, which shows the replaced resource never reaches the
        // listener.
        assertNull(released.poll(300, TimeUnit.MILLISECONDS));
        assertEquals(0, ((java.util.Map<?, ?>) active.reflectNative).size());
    }

    // Made in its own frame so that only the weak reference holds the wrapper.
    private static void activate(LayoutBinding active, Key key, String value) {
        active.activate(key, new EngineResource<>(() -> value, true, false, key, null));
    }
}
