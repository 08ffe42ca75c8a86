/*
 * The single shared instance is refilled in place by load. load downloads the JSON at the stored
 * vod_url, parses it with Gson and copies its sites and parsers over. load, getSites and getHome
 * lock the instance, and getSite goes through getSites. A failed download throws IOException
 * before any field changes.
 */
package config;

import app.stream.SwitchConsumer;

import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.bean.Site;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.CategoryTask;

import util.Prefs;

// The configured sites and parsers; the first site is the home site (current), the first parser the one in use. The config's address is the "vod_url" setting.
public class VodConfig extends SiteConfig {

    public static VodConfig instance = new VodConfig();

    public List<Site> sites = new ArrayList<>();
    public List<Parse> parses = new ArrayList<>();

    public static void setUrl(String url) { Prefs.put("vod_url", url); }
    public static String getUrl() { return Prefs.getString("vod_url"); }

    public synchronized VodConfig load() throws IOException {
        VodConfig config = new Gson().fromJson(CategoryTask.get(getUrl()), VodConfig.class);
        sites = config.sites;
        parses = config.parses;
        // Set after sites are copied, so it points at the new first site, or a blank Site when
        // there are none.
        current = getHome();
        sites.forEach(new SwitchConsumer(this, 22));
        // The guard keeps parses.get(0) from throwing on an empty list.
        if (!parses.isEmpty()) parses.forEach(new SwitchConsumer(parses.get(0), 23));
        return this;
    }

    public synchronized List<Site> getSites() { return sites; }
    public synchronized Site getHome() { return sites.isEmpty() ? new Site() : sites.get(0); }

    /**
     * Objects.equals lets a null key match a site whose key is null; with no match it returns a
     * new blank Site, never null.
     */
    public Site getSite(String key) {
        for (Site site : getSites()) if (Objects.equals(site.getKey(), key)) return site;
        return new Site();
    }
}
