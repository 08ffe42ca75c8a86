package app.dispatch;

import callback.ParseCallback;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import web.WebParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One "find the play address of key" job; the first result goes to callback, then everything stops.
public class ParseTask implements ParseCallback {
    public final ArrayList<WebParser> parsers = new ArrayList<>();
    public ParseCallback callback;

    public ParseTask(ParseCallback callback) {
        this.callback = callback;
    }

    // async false: the caller is already a worker of a batch, so a JSON parser is asked on this thread.
    public void parse(Parse parse, String key, boolean async) throws IOException {
        if (parse.getType() != 1) App.post(new ParseRunnable(this, key, parse.name, parse.header, parse.url + key, parse.ext));
        else if (!async) json(parse, key);
        else new Thread(() -> { try { json(parse, key); } catch (IOException e) { e.printStackTrace(); } }).start();
    }

    // Asks the JSON parsers as one batch, each on a worker of a pool; one latch is awaited off the main thread.
    public void batch(List<Parse> parses, String key) {
        ExecutorService pool = Executors.newFixedThreadPool(parses.size());
        CountDownLatch latch = new CountDownLatch(parses.size());
        for (Parse parse : parses) pool.execute(new DispatchRunnable(this, latch, parse, key, 0));
        new Thread(() -> {
            try {
                latch.await();
            } catch (InterruptedException ignored) {
            }
            pool.shutdown();
        }).start();
    }

    private void json(Parse parse, String key) throws IOException {
        URLConnection conn = new URL(parse.url + key).openConnection();
        parse.header.forEach(conn::setRequestProperty);
        try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
            if (object.has("url") && !object.get("url").getAsString().isEmpty()) onParsed(key, object.get("url").getAsString(), parse.header);
        }
    }

    @Override
    public void onParsed(String key, String url, Map<String, String> headers) {
        App.post(new DispatchRunnable(this, headers, key, url, 1));
    }

    public void stop() {
        callback = null;
        for (WebParser parser : parsers) parser.stop();
        parsers.clear();
    }
}
