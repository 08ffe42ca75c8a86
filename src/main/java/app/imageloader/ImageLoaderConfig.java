/*
 * Holds the base URL, request headers and application context for image loading; the constructor
 * gives a non-empty base URL a trailing slash and takes the context only from a View callback.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageLoaderConfig {

    public static final Object LOCK;
    public final String baseUrl;
    public final Map headers;
    public final Context context;

    static {
        LOCK = new Object();
    }

    public ImageLoaderConfig(Drawable.Callback callback, String baseUrl, Map headers) {
        // 47 is the '/' character: a non-empty base such as "img" becomes "img/", while a null or
        // empty base is kept as given.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != 47) {
            baseUrl = baseUrl.concat("/");
        }
        this.baseUrl = baseUrl;
        this.headers = headers;
        // Only a View callback yields a context, its application context; any other callback or
        // null leaves context null.
        if ((callback instanceof View)) {
            this.context = ((View) callback).getContext().getApplicationContext();
            return;
        }
        this.context = null;
    }
}
