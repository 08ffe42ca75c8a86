/*
 * Formats a string resource with arguments through the application context.
 */
package util;

import com.fongmi.android.tv.App;

public final class ResUtil {
    public static String getString(int resId, Object... args) { return App.instance.getString(resId, args); }
}
