package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.binding.LayoutBinding;

import java.util.Locale;

// The details of one vod, with a clock of the seconds it has been open, ticked by the playback timer.
public class VideoActivity extends Activity {

    public int ticks;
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
    }

    public void updateProgress() {
        Intent intent = getIntent();
        info.setText(String.format(Locale.ROOT, "%s [%s/%s] %02d:%02d", intent.getStringExtra("name"), intent.getStringExtra("key"), intent.getStringExtra("id"), ticks / 60, ticks++ % 60));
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
        super.onDestroy();
    }
}
