/*
 * Lets the user walk the storage tree and pick a file: loadDirectory lists a folder into files and
 * the list view, a folder click loads that folder, a file click returns its Uri, and back climbs
 * to the parent until the storage root.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.stream.SwitchConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

// Browses the storage: folders first, then files, by name; a chosen file is the result.
public class FileActivity extends ListActivity {

    private final List<File> files = new ArrayList<>();
    private File dir;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(getResources().getIdentifier("activity_list", "layout", getPackageName()));
        // The consumer ignores its argument and opens the storage root.
        new SwitchConsumer(this, 14).accept(true);
    }

    public void loadDirectory(File dir) {
        this.dir = dir;
        // listFiles gives null for a folder it cannot read; the list then stays empty.
        File[] found = dir.listFiles(file -> !file.isHidden());
        files.clear();
        if (found != null) files.addAll(Arrays.asList(found));
        // false sorts before true, so folders come first; names compare case-sensitively, so "B"
        // precedes "a".
        files.sort(Comparator.comparing((File file) -> !file.isDirectory()).thenComparing(File::getName));
        ((TextView) findViewById(android.R.id.title)).setText(dir.getPath());
        // Labels are built from the same sorted files, so a row's position indexes files directly.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files.stream().map(file -> file.getName() + (file.isDirectory() ? "/" : "")).toArray(String[]::new)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) loadDirectory(file);
        else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // dir stays null until the first load; at the root, back leaves the screen.
        if (dir != null && !dir.equals(Environment.getExternalStorageDirectory())) loadDirectory(dir.getParentFile());
        else super.onBackPressed();
    }
}
