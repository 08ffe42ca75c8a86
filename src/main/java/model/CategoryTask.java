package model;

import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;
import com.google.gson.Gson;

import config.VodConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

// One page of a category from the site's api; a null type id asks for the site's home (categories and filters).
public final class CategoryTask implements Callable<Result> {

    private final String key, typeId, page;
    private final Map extend;

    public CategoryTask(String key, String typeId, String page, Map extend) {
        this.key = key;
        this.typeId = typeId;
        this.page = page;
        this.extend = extend;
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    // Asks the site's api with the given query pairs; the vods of the answer remember the site.
    public static Result fetch(Site site, String... query) throws IOException {
        StringBuilder url = new StringBuilder(site.getApi());
        for (int i = 0; i < query.length; i += 2) if (query[i + 1] != null) url.append(url.indexOf("?") < 0 ? '?' : '&').append(query[i]).append('=').append(URLEncoder.encode(query[i + 1], StandardCharsets.UTF_8));
        Result result = Result.fromJson(get(url.toString()));
        for (Vod vod : result.getList()) vod.site = site;
        return result;
    }

    @Override
    public Result call() throws IOException {
        String ext = extend == null || extend.isEmpty() ? null : new Gson().toJson(extend);
        return fetch(VodConfig.instance.getSite(key), "t", typeId, "pg", page, "ext", ext);
    }
}
