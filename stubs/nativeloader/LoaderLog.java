// Stand-in for the native-library loader's logger (outside library).
package nativeloader;

import android.util.Log;

import java.util.Locale;

public final class LoaderLog {
    public static void log(String format, Object... args) { Log.d("NativeLoader", String.format(Locale.US, format, args)); }
}
