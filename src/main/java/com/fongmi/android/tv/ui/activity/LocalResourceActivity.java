/*
 * Finds media files by walking the whole storage tree, and lists their paths sorted, with the
 * count as the title.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.stream.SwitchConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

// Lists the video and audio files found anywhere in the storage.
public class LocalResourceActivity extends ListActivity {

    /**
     * Matches only the final extension, in any case: "Clip.MKV" matches, "clip.mp4.part" does not.
     */
    private static final Pattern MEDIA = Pattern.compile("\\.(mp4|mkv|avi|mov|ts|flv|webm|mp3|flac|m4a|aac|wav)$", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(getResources().getIdentifier("activity_list", "layout", getPackageName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen rescans.
        new SwitchConsumer(this, 16).accept(true);
    }

    public void loadFiles() {
        List<String> paths = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), paths);
        // Sorts by full path, not by file name.
        Collections.sort(paths);
        ((TextView) findViewById(android.R.id.title)).setText(paths.size() + " media files");
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }

    private static void scan(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        // Depth-first; folders that listFiles cannot read give null and are skipped.
        if (files != null) for (File file : files) if (file.isDirectory()) scan(file, paths); else if (MEDIA.matcher(file.getName()).find()) paths.add(file.getPath());
    }
}
