package com.fongmi.android.tv.bean;

import java.util.List;

// One site's search results: a tab of the collect screen.
public class Collect {

    public final Site site;
    public final List<Vod> list;

    public Collect(Site site, List<Vod> list) {
        this.site = site;
        this.list = list;
    }

    public static Collect create(List<Vod> list) { return new Collect(list.get(0).getSite(), list); }
}
