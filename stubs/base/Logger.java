// Stand-in for media3's Log.
package base;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) { Log.w(tag, message); }

    public static void error(String tag, String message, Throwable t) { Log.e(tag, message, t); }
}
