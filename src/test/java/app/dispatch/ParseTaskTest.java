/*
 * Tests the parse flow under Robolectric. A ParseTask whose callback records delivered URLs starts
 * WebParser instances, the test feeds their intercepted requests by hand, and it idles the main
 * looper so posted deliveries and stops run. The cases are a media hit reported once with merged
 * headers, the 15-second timeout when nothing matches, a nested player page starting non-final, a
 * batch of JSON parsers where one fails, and a delivery made after the callback is cleared.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import com.fongmi.android.tv.Start;

import config.VodConfig;

import java.io.File;
import java.nio.file.Files;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SiteServer;

import web.WebParser;

@RunWith(RobolectricTestRunner.class)
public class ParseTaskTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Records only the URL of each result, in arrival order, so results stays empty when nothing
     * is reported.
     */
    private final ParseTask task = new ParseTask((key, url, headers) -> results.add(url));

    private static Parse parse(int type, String url) {
        Parse parse = new Parse();
        parse.type = type;
        parse.url = url;
        // Parser headers are merged with each request's own headers, and the first test checks
        // that this User-Agent survives next to the request's Referer.
        parse.header.put("User-Agent", "ua");
        return parse;
    }

    /**
     * The request's only header is a Referer, so the delivered headers show both sources merged.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Referer", "http://p/page"); }
        };
    }

    /**
     * Runs a parse request synchronously and returns the parser it added last, for tests that
     * drive one WebParser directly.
     */
    private WebParser start(String url) {
        new ParseRunnable(task, "k", "web", Map.of(), url, null).run();
        return task.parsers.get(task.parsers.size() - 1);
    }

    @Test
    public void pageRequestingMediaReportsItOnceAndStops() {
        // A single web-type parser; the loaded-URL assertion shows the video id appended to its
        // address.
        VodConfig.instance.parses = List.of(parse(0, "http://p/?url="));
        Intent intent = new Intent().putExtra("id", "http://site/v1");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Lets the activity's posted work run so that the parser exists and its page has been
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();
        WebParser parser = activity.parse.parsers.get(0);
        assertEquals("http://p/?url=http://site/v1", shadowOf(parser.webView).getLastLoadedUrl());
        WebViewClient client = parser.webView.getWebViewClient();
        // The path /app.js fails the media pattern, and /v/index.m3u8 matches because only the
        // path is tested and not the query. The later mp4 is dropped because the parser has
        // already reported.
        for (String url : new String[]{"http://p/app.js", "http://cdn/v/index.m3u8?t=1", "http://cdn/v/b.mp4"}) client.shouldInterceptRequest(parser.webView, request(url));
        shadowOf(Looper.getMainLooper()).idle();
        // The reported URL keeps its query, the Referer comes from the request and the User-Agent
        // comes from the parser's header.
        assertEquals("http://cdn/v/index.m3u8?t=1 http://p/page ua", activity.url + " " + activity.headers.get("Referer") + " " + activity.headers.get("User-Agent"));
        // After the idle the posted stop has destroyed the WebView, and the task holds no parsers.
        assertNull(parser.webView);
        assertTrue(activity.parse.parsers.isEmpty());
    }

    @Test
    public void pageWithoutMediaReportsNothing() {
        WebParser parser = start("http://p/?url=k");
        // A stylesheet path does not match the media pattern, so nothing is reported and the
        // WebView stays alive.
        parser.webView.getWebViewClient().shouldInterceptRequest(parser.webView, request("http://p/style.css"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(parser.webView);
        // Fifteen seconds of looper time fire the timeout stop posted in start, which destroys the
        // WebView without any report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(results.isEmpty());
        assertNull(parser.webView);
    }

    @Test
    public void nestedPlayerPageStartsNotFinal() {
        // A URL that already contains the nested player path gives a parser that is not final, so
        // it would not follow another nested page.
        assertFalse(start("http://p/player/?url=k").isFinal);
    }

    // The parser in use (the first) is marked; being a JSON one, every JSON parser is asked in one batch, a failing one only printed.
    @Test
    public void jsonParsersAskedAsOneBatch() throws Exception {
        // The site server only has to live while the config loads.
        SiteServer server = Start.serve();
        VodConfig.instance.load();
        server.stop();
        assertTrue(VodConfig.instance.parses.get(0).selected && !VodConfig.instance.parses.get(1).selected);
        File found = File.createTempFile("parse", ".json");
        Files.writeString(found.toPath(), "{\"url\": \"http://cdn/a.m3u8\"}");
        // The first parser points at a file that does not exist and the second at a JSON file
        // holding a url; the working one's answer must still arrive.
        VodConfig.instance.parses = List.of(parse(1, "file:///absent/"), parse(1, found.toURI() + "?url="));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "http://site/v1")).setup().get();
        // The result arrives later, so the test waits on the condition rather than asserting at
        // once.
        Start.idle(() -> !activity.url.isEmpty());
        assertEquals("http://cdn/a.m3u8", activity.url);
    }

    @Test
    public void deliveryWithoutCallbackOnlyStops() {
        WebParser parser = start("http://p/?url=k");
        // With the callback cleared, a delivery must report nothing but must still stop the parser
        // and empty the task's list.
        task.callback = null;
        new DispatchRunnable(task, Map.of(), "k", "http://cdn/a.mp4", 1).run();
        assertTrue(results.isEmpty());
        assertNull(parser.webView);
        assertTrue(task.parsers.isEmpty());
    }
}
