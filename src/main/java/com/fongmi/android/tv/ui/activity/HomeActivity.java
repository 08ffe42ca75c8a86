package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.stream.SwitchConsumer;
import config.VodConfig;

import java.util.Optional;

// The home screen; its title names the home site.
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
        Optional.ofNullable(VodConfig.instance.getHome().getName()).ifPresent(new SwitchConsumer(this, 15));
    }
}
