/*
 * Reads and writes app settings in one private preferences file, with every write applied
 * asynchronously through the editor.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

// The app's settings, kept in the "setting" shared preferences.
public class Prefs {

    /**
     * The file is fetched from the application instance on every call, so App.instance must be set
     * before any setting is read or written.
     */
    private static SharedPreferences prefs() { return App.instance.getSharedPreferences("setting", Context.MODE_PRIVATE); }

    /**
     * The float setter takes the value before the key, unlike the string overload.
     */
    public static void put(float value, String key) { prefs().edit().putFloat(key, value).apply(); }
    public static float getFloat(String key, float def) { return prefs().getFloat(key, def); }
    public static void put(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static String getString(String key) { return prefs().getString(key, ""); }
}
