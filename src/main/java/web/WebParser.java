package web;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch.DispatchRunnable;
import callback.ParseCallback;
import com.fongmi.android.tv.App;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

// Loads a parser page in an off-screen WebView and reports the first media address the page requests.
public class WebParser extends WebViewClient {
    private static final Pattern MEDIA = Pattern.compile(".*\\.(m3u8|mp4|mkv|flv|mp3|m4a)");
    private final Context context;
    private Map<String, String> headers;
    private ParseCallback callback;
    private boolean done;
    public String key;
    public String label;
    public String extra;
    public boolean isFinal;
    public WebView webView;

    public WebParser(Context context) {
        this.context = context;
    }

    public void start(String key, String label, Map headers, String url, String extra, ParseCallback callback, boolean isFinal) {
        this.key = key;
        this.label = label;
        this.extra = extra;
        this.callback = callback;
        this.isFinal = isFinal;
        this.headers = headers == null ? new HashMap<>() : headers;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(this);
        webView.loadUrl(url, this.headers);
        // A View posts nothing until attached to a window, and this one never is.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this::stop, 15000);
    }

    // extra is a script run on the loaded page (e.g. one that presses play).
    @Override
    public void onPageFinished(WebView view, String url) {
        if (extra != null && !extra.isEmpty()) view.evaluateJavascript(extra, null);
    }

    // Called on a WebView worker thread for each request the page makes.
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Map<String, String> use = new HashMap<>(headers);
        use.putAll(request.getRequestHeaders());
        String url = request.getUrl().toString();
        // Only a final page follows a nested player page, so nesting stops at one level.
        if (isFinal && url.contains("player/?url=")) App.post(new DispatchRunnable(this, use, url, callback, 3));
        else if (MEDIA.matcher(String.valueOf(request.getUrl().getPath()).toLowerCase(Locale.ROOT)).matches()) report(url, use);
        return null;
    }

    private synchronized void report(String url, Map<String, String> use) {
        if (done) return;
        done = true;
        callback.onParsed(key, url, use);
        App.post(this::stop);
    }

    public synchronized void stop() {
        done = true;
        if (webView == null) return;
        webView.stopLoading();
        webView.destroy();
        webView = null;
    }
}
