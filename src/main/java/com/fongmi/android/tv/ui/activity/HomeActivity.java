package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stream.SwitchConsumer;

import com.fongmi.android.tv.App;

import config.VodConfig;

import java.io.IOException;
import java.util.Optional;

// The home screen (the launcher): it loads the config, its title names the home site, and its buttons open the
// app's screens, each button's tag naming the activity that it starts.
public class HomeActivity extends Activity {

    public Binding binding;

    public static final class Binding {
        public final TextView title;

        Binding(TextView title) { this.title = title; }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(getResources().getIdentifier("activity_home", "layout", getPackageName()));
        binding = new Binding(findViewById(android.R.id.title));
        ViewGroup root = (ViewGroup) binding.title.getParent();
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getTag() != null) root.getChildAt(i).setOnClickListener(view -> startActivity(new Intent().setClassName(this, (String) view.getTag())));
        new Thread(() -> {
            try {
                VodConfig.instance.load();
                App.post(() -> Optional.ofNullable(VodConfig.instance.getHome().getName()).ifPresent(new SwitchConsumer(this, 15)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
