// Stand-in for Media3's Util helpers (outside library); util.Numbers is this same class.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class Util {

    // A handler on the calling thread's looper.
    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("The current thread has no Looper");
        return new Handler(looper, callback);
    }

    // Runs at once on the handler's own thread, else posts.
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() != Looper.myLooper()) return handler.post(runnable);
        runnable.run();
        return true;
    }

    // Inflates the zlib bytes left in input into output (data and limit); false if they are not whole zlib data.
    public static boolean maybeInflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        int left = input.bytesLeft();
        if (left <= 0) return false;
        byte[] out = output.data.length < left ? new byte[2 * left] : output.data;
        inflater.setInput(input.data, input.position, left);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.reset(out, size);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false;
                if (size == out.length) out = Arrays.copyOf(out, size * 2);
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    public static int constrainValue(int value, int min, int max) { return (int) clamp(value, min, max); }

    public static long clamp(long value, long min, long max) { return Math.max(min, Math.min(value, max)); }
}
