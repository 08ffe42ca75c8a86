/*
 * Starts one web parse for a task: run() creates a WebParser on the application context, starts it
 * with the task as its callback and adds it to the task's parser list.
 */
package app.dispatch;

import web.WebParser;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.Map;

public final class ParseRunnable implements Runnable {

    public final ParseTask task;
    public final Map headers;
    public final String key;
    public final String label;
    public final String url;
    public final String extra;

    public ParseRunnable(ParseTask task, String key, String label, Map headers, String url, String extra) {
        this.task = task;
        this.key = key;
        this.label = label;
        this.headers = headers;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public void run() {
        ParseTask task = this.task;
        String key = this.key;
        String label = this.label;
        Map headers = this.headers;
        String url = this.url;
        String extra = this.extra;
        ArrayList parsers = task.parsers;
        WebParser parser = new WebParser(App.instance);
        // The last flag is false when the url contains "player/?url=" and true otherwise; url must
        // not be null.
        parser.start(key, label, headers, url, extra, task, !url.contains("player/?url="));
        // The parser is added to the task's list only after start has been called on it.
        parsers.add(parser);
    }
}
