// Stand-in for the video sites' HTTP api (the real sites can't be had here): answers computed from catalogue.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class SiteServer {

    private final JsonObject data;
    private final HttpServer http;

    public SiteServer() throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/catalogue.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer = path.equals("config") ? config() : site(path, query(exchange.getRequestURI().getRawQuery()));
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private JsonObject config() {
        JsonArray sites = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sites")) {
            JsonObject s = e.getAsJsonObject(), site = new JsonObject();
            for (String k : new String[]{"key", "name", "index"}) if (s.has(k)) site.add(k, s.get(k));
            site.addProperty("api", url() + s.get("key").getAsString());
            sites.add(site);
        }
        JsonObject config = new JsonObject();
        config.add("sites", sites);
        JsonArray parses = data.getAsJsonArray("parses").deepCopy();
        for (JsonElement p : parses) p.getAsJsonObject().addProperty("url", url() + p.getAsJsonObject().get("url").getAsString());
        config.add("parses", parses);
        return config;
    }

    private JsonObject site(String key, Map<String, String> q) {
        JsonObject site = null, out = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("sites")) if (e.getAsJsonObject().get("key").getAsString().equals(key)) site = e.getAsJsonObject();
        if (site == null) return out;
        if (q.containsKey("ac")) {
            out.addProperty("msg", site.get("name").getAsString() + ": " + q.get("ac") + " done");
        } else if (q.containsKey("wd")) {
            JsonArray list = new JsonArray();
            String wd = q.get("wd").toLowerCase();
            for (String t : site.getAsJsonObject("items").keySet()) for (JsonElement v : vods(site, t)) {
                if (!wd.isEmpty() && v.getAsJsonObject().get("name").getAsString().toLowerCase().contains(wd)) list.add(v);
            }
            out.add("list", list);
        } else if (q.containsKey("t")) {
            Map<String, String> ext = q.containsKey("ext") ? new Gson().fromJson(q.get("ext"), Map.class) : Map.of();
            JsonArray list = new JsonArray();
            for (JsonElement v : vods(site, q.get("t"))) {
                boolean keep = true;
                for (Map.Entry<String, String> f : ext.entrySet()) keep &= f.getValue().isEmpty() || v.getAsJsonObject().has(f.getKey()) && v.getAsJsonObject().get(f.getKey()).getAsString().equals(f.getValue());
                if (keep) list.add(v);
            }
            int size = data.get("pageSize").getAsInt(), page = Integer.parseInt(q.getOrDefault("pg", "1")), from = (page - 1) * size;
            JsonArray pageList = new JsonArray();
            for (int i = from; i < Math.min(from + size, list.size()); i++) pageList.add(list.get(i));
            out.add("list", pageList);
            out.addProperty("page", page);
            out.addProperty("pagecount", Math.max(1, (list.size() + size - 1) / size));
        } else {
            out.add("class", site.get("class"));
            if (site.has("msg")) out.add("msg", site.get("msg"));
            if (site.has("filters")) out.add("filters", site.get("filters"));
        }
        return out;
    }

    // The category's fixed items, then "count" numbered ones whose other array fields cycle through their values.
    private static JsonArray vods(JsonObject site, String typeId) {
        JsonArray list = new JsonArray();
        if (site.has("extra") && site.getAsJsonObject("extra").has(typeId)) list.addAll(site.getAsJsonObject("extra").getAsJsonArray(typeId));
        JsonObject spec = site.getAsJsonObject("items").getAsJsonObject(typeId);
        for (int i = 1; spec != null && i <= spec.get("count").getAsInt(); i++) {
            JsonObject vod = new JsonObject();
            vod.addProperty("id", site.get("key").getAsString() + typeId + "-" + i);
            vod.addProperty("name", spec.get("name").getAsString() + " " + i);
            for (String k : spec.keySet()) if (spec.get(k).isJsonArray()) {
                JsonArray values = spec.getAsJsonArray(k);
                vod.add(k, values.get(i % values.size()));
                vod.add("remarks", values.get(i % values.size()));
            }
            list.add(vod);
        }
        return list;
    }
}
