/*
 * One factory object serves several unrelated factory interfaces, and the int passed to the
 * constructor picks what some of them build. construct() maps that number to an empty collection,
 * and createExtractors() maps it to an extractor set. create(), get() and createRepresentation()
 * ignore it. The static helpers are one-line accessors for platform fields, plus async socket
 * read/write wrappers that convert the j$ CompletionHandler into the java.nio one the channel
 * accepts.
 */
package app.util;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.window.OnBackInvokedDispatcher;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.whl.quickjs.wrapper.MapCreator;

import j$.nio.channels.CompletionHandler;
import j$.nio.channels.CompletionHandler$Wrapper;

import java.io.InputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import org.jupnp.http.HttpFetch;
import org.jupnp.http.Representation;

public final class CompatFactory
implements support.Factory,
ObjectConstructor,
MapCreator,
extractor.ExtractorsFactory,
HttpFetch.RepresentationFactory {
    /**
     * Fixed at construction; read only by construct() and createExtractors().
     */
    public final int type;

    public CompatFactory(int type) {
        this.type = type;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object object) {
        return (OnBackInvokedDispatcher)object;
    }

    public static void setColorMode(Configuration configuration, int n) {
        configuration.colorMode = n;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void writeAsync(AsynchronousSocketChannel asynchronousSocketChannel, ByteBuffer byteBuffer, long l, TimeUnit timeUnit, Object object, CompletionHandler completionHandler) {
        asynchronousSocketChannel.write(byteBuffer, l, timeUnit, object, CompletionHandler$Wrapper.convert(completionHandler));
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static void readAsync(AsynchronousSocketChannel asynchronousSocketChannel, ByteBuffer byteBuffer, long l, TimeUnit timeUnit, Object object, CompletionHandler completionHandler) {
        asynchronousSocketChannel.read(byteBuffer, l, timeUnit, object, CompletionHandler$Wrapper.convert(completionHandler));
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public Object create() {
        // Delegates to ObjectSource and does not consult type.
        return ObjectSource.obtain();
    }

    @Override
    public Object construct() {
        // For example, type 7 yields a ConcurrentHashMap and type 12 a Gson LinkedTreeMap.
        switch (this.type) {
            case 13: {
                return new LinkedHashMap();
            }
            case 12: {
                return new com.google.gson.internal.LinkedTreeMap();
            }
            case 11: {
                return new ArrayDeque();
            }
            case 10: {
                return new TreeSet();
            }
            case 9: {
                return new LinkedHashSet();
            }
            case 8: {
                return new ConcurrentSkipListMap();
            }
            case 7: {
                return new ConcurrentHashMap();
            }
            case 6: {
                return new ArrayList();
            }
        }
        // Any number without a case, such as 0 or 14, falls through to a TreeMap.
        return new TreeMap();
    }

    @Override
    public Representation createRepresentation(URLConnection uRLConnection, InputStream inputStream) throws java.io.IOException {
        // The whole stream is read into memory before the Representation is built, so large bodies
        // are held entirely in a byte array.
        return new Representation(uRLConnection, org.jupnp.util.io.IO.readAllBytes(inputStream));
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        // Only type 23 reaches the SpecialExtractor return; every other value takes the default
        // branch and gets a StandardExtractor.
        switch (this.type) {
            default: {
                return new extractor.Extractor[]{new standard.StandardExtractor()};
            }
            case 23: 
        }
        return new extractor.Extractor[]{new special.SpecialExtractor()};
    }

    @Override
    public Map get() {
        // A new HashMap on every call, whatever the type.
        return new HashMap();
    }
}
