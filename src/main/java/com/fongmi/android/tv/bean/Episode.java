package com.fongmi.android.tv.bean;

// One playable item of a vod: name, a short description and its address.
public class Episode {

    public String name, desc, url;

    public static Episode create(String name, String desc, String url) {
        Episode episode = new Episode();
        episode.name = name;
        episode.desc = desc;
        episode.url = url;
        return episode;
    }

    // How well an episode's name matches a wanted one: 100 equal, 50 containing it, else 0.
    public record Rule(Episode episode, String target) {
        public int score() { return episode.name.equals(target) ? 100 : episode.name.contains(target) ? 50 : 0; }
    }
}
