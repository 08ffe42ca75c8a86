package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.browse.MediaBrowser.MediaItem;
import android.os.Bundle;
import android.widget.TextView;

import app.adapters.IntMatchPredicate;
import app.adapters.MappingFunction;
import app.dispatch.ParseTask;
import app.ui.binding.LayoutBinding;

import callback.ParseCallback;

import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.bean.Vod;

import config.VodConfig;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import store.Cache;

// The details of one vod, with a clock of the seconds it has been open, counted by the playback timer's ticks.
// The vod opened becomes an item of the media library. A vod whose id is a web page plays from the address that the
// parser in use (the first) finds on it; when that one is a JSON parser, all the JSON parsers are asked as one batch.
public class VideoActivity extends Activity implements ParseCallback {

    public int ticks;
    public ParseTask parse;
    public String url = "";
    public Map<String, String> headers;
    private final LayoutBinding timer = new LayoutBinding(0, false);
    private TextView info;

    public static void start(Activity activity, String key, String id, String name, String pic, String mark) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic).putExtra("mark", mark));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(info = new TextView(this));
        updateProgress();
        String id = getIntent().getStringExtra("id");
        Vod vod = new Vod();
        vod.id = id;
        vod.name = getIntent().getStringExtra("name");
        vod.pic = getIntent().getStringExtra("pic");
        Cache.put((MediaItem) new MappingFunction(VodConfig.instance.getSite(getIntent().getStringExtra("key")), 9).apply(vod));
        if (id == null || !id.startsWith("http") || VodConfig.instance.parses.isEmpty()) return;
        Parse use = VodConfig.instance.parses.get(0);
        try {
            parse = new ParseTask(this);
            if (use.getType() == 1) parse.batch((List<Parse>) VodConfig.instance.parses.stream().filter(new IntMatchPredicate(1, 1)).collect(Collectors.toList()), id);
            else parse.parse(use, id, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onParsed(String key, String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        updateProgress();
    }

    public void updateProgress() {
        Intent intent = getIntent();
        info.setText(String.format(Locale.ROOT, "%s [%s/%s] %02d:%02d %s", intent.getStringExtra("name"), intent.getStringExtra("key"), intent.getStringExtra("id"), ticks / 60, ticks % 60, url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer.reflectNative = this;
        timer.startTimer();
    }

    @Override
    protected void onPause() {
        timer.stopTimer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        timer.cancelTimer();
        if (parse != null) parse.stop();
        super.onDestroy();
    }
}
