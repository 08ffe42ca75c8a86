// Stand-in for the app's spider-SDK module helper whose name was lost.
package com.github.catvod.bean;

import android.net.Uri;

import java.util.Locale;

public class g_2 {
    // True when the scheme starts with the given one, ignoring case ("socks5" matches "socks").
    public static boolean e(Uri uri, String scheme) { return uri.getScheme() != null && uri.getScheme().toLowerCase(Locale.ROOT).startsWith(scheme); }
}
