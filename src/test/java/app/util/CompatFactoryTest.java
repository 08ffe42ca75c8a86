/*
 * Checks CompatFactory's static helpers and the objects that CompatFactory, SwitchDispatcher and
 * DispatchRunnable make or run for a given kind number. Platform fields go through static getters
 * and setters, async socket reads and writes report through a CompletionHandler, kinds 5 to 13
 * construct fresh empty collections, and SwitchDispatcher builds objects with or without running a
 * constructor. Further tests cover a UPnP representation read from a connection, a discovery
 * failure passed to a registry listener, and an OkHttp event listener factory.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;

import app.dispatch.DispatchRunnable;
import app.ui.vod.SwitchDispatcher;

import com.google.gson.internal.LinkedTreeMap;

import j$.nio.channels.CompletionHandler;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.channels.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.http.Representation;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.*;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatFactoryTest {
    // Kind 18 runs its constructor; the other kinds allocate it without one.
    public static class Point {
        public int x = 1;
    }

    @Test
    public void platformFields() {
        Insets insets = Insets.of(1, 2, 3, 4);
        // Each side getter returns the matching Insets field, in left, top, right, bottom order.
        assertEquals(List.of(1, 2, 3, 4), List.of(CompatFactory.getLeft(insets), CompatFactory.getTop(insets), CompatFactory.getRight(insets), CompatFactory.getBottom(insets)));
        Configuration config = new Configuration();
        CompatFactory.setColorMode(config, 5);
        assertEquals(5, CompatFactory.getColorMode(config));
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        CompatFactory.setPreferredColorSpace(options, srgb);
        assertSame(srgb, options.inPreferredColorSpace);
    }

    /**
     * Completes done with "count attachment", so a test sees both the byte count and which call
     * finished; a failure completes it exceptionally.
     */
    private static CompletionHandler<Integer, String> handler(CompletableFuture<String> done) {
        return new CompletionHandler<>() {
            public void completed(Integer count, String att) { done.complete(count + " " + att); }
            public void failed(Throwable exc, String att) { done.completeExceptionally(exc); }
        };
    }

    @Test
    public void asyncSocketIoCompletesWithTheCount() throws Exception {
        // Binding to port 0 on loopback lets the system pick a free port.
        try (AsynchronousServerSocketChannel server = AsynchronousServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
             AsynchronousSocketChannel client = AsynchronousSocketChannel.open()) {
            client.connect(server.getLocalAddress()).get();
            AsynchronousSocketChannel peer = server.accept().get();
            CompletableFuture<String> wrote = new CompletableFuture<>(), read = new CompletableFuture<>();
            // All 5 bytes of "hello" are written, so the handler gets 5 and the attachment w.
            CompatFactory.writeAsync(client, ByteBuffer.wrap("hello".getBytes()), 5, TimeUnit.SECONDS, "w", handler(wrote));
            assertEquals("5 w", wrote.get(5, TimeUnit.SECONDS));
            // The peer reads into a 16-byte buffer, and the handler must report the 5 bytes that
            // were sent.
            CompatFactory.readAsync(peer, ByteBuffer.allocate(16), 5, TimeUnit.SECONDS, "r", handler(read));
            assertEquals("5 r", read.get(5, TimeUnit.SECONDS));
            // peer came from accept, not from the try header, so it is closed by hand.
            peer.close();
        }
    }

    @Test
    public void constructsEachCollectionNewAndEmpty() {
        List<Class<?>> types = List.of(TreeMap.class, ArrayList.class, ConcurrentHashMap.class, ConcurrentSkipListMap.class, LinkedHashSet.class, TreeSet.class, ArrayDeque.class, LinkedTreeMap.class, LinkedHashMap.class);
        // Kind n builds types.get(n - 5): 5 gives TreeMap, 13 gives LinkedHashMap.
        for (int type = 5; type <= 13; type++) {
            CompatFactory factory = new CompatFactory(type);
            Object made = factory.construct();
            assertEquals(types.get(type - 5), made.getClass());
            // A second construct gives a different object, so no instance is shared between calls.
            assertNotSame(made, factory.construct());
            // Maps and collections are both checked for size 0.
            assertEquals(0, made instanceof Map ? ((Map<?, ?>) made).size() : ((Collection<?>) made).size());
        }
    }

    @Test
    public void gsonConstructorsOfSwitchDispatcher() throws Exception {
        // Kind 18 with a Constructor runs it, so the field initialiser sets x to 1.
        assertEquals(1, ((Point) new SwitchDispatcher(Point.class.getConstructor(), 18).construct()).x);
        // Kind 0 with a Class allocates without a constructor, so x stays at its default 0.
        assertEquals(0, ((Point) new SwitchDispatcher(Point.class, 0).construct()).x);
        // An interface cannot be allocated; the error message must name that reason.
        Throwable e = assertThrows(AssertionError.class, () -> new SwitchDispatcher(Runnable.class, 0).construct());
        assertTrue(e.getMessage(), e.getMessage().contains("Interfaces can't be instantiated"));
    }

    @Test
    public void suppliersGiveNewObjects() {
        CompatFactory factory = new CompatFactory(0);
        // Kind 0 gives an empty collection from get, and get and create each return a new object
        // per call.
        assertTrue(factory.get().isEmpty());
        assertNotSame(factory.get(), factory.get());
        assertNotSame(factory.create(), factory.create());
    }

    @Test
    public void representationEntityIsTheBody() throws Exception {
        File file = File.createTempFile("body", ".txt");
        // The body is read through a file: URL connection, so no network is involved.
        Files.write(file.toPath(), "hello".getBytes());
        URLConnection conn = file.toURI().toURL().openConnection();
        // The entity must hold the stream's full bytes.
        Representation made = new CompatFactory(0).createRepresentation(conn, conn.getInputStream());
        assertArrayEquals("hello".getBytes(), (byte[]) made.getEntity());
    }

    @Test
    public void discoveryFailureReachesTheListener() {
        RegistryImpl registry = new RegistryImpl();
        Exception failure = new IOException("no answer");
        List<Exception> seen = new ArrayList<>();
        // Kind 17 makes the runnable call remoteDeviceDiscoveryFailed with the registry, the null
        // device and the failure.
        new DispatchRunnable(registry, new DefaultRegistryListener() {
            @Override
            public void remoteDeviceDiscoveryFailed(Registry from, RemoteDevice device, Exception e) {
                assertSame(registry, from);
                seen.add(e);
            }
        }, (RemoteDevice) null, failure, 17).run();
        // Exactly one call arrives, carrying the same exception.
        assertEquals(List.of(failure), seen);
    }

    @Test
    public void eventListenerFactoryGivesTheOneListener() {
        EventListener listener = new EventListener() {};
        // create ignores its call argument and returns the one listener given at construction.
        assertSame(listener, new SwitchDispatcher(listener, 0).create(null));
    }
}
