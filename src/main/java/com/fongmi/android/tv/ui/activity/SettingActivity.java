/*
 * Looks its layout up by name at run time, hooks the frame row's clicks to a SwitchConsumer, and
 * shows the stored scale. setScale passes the value to a SwitchConsumer over DanmakuSetting type
 * 11, then rereads the preference rather than echoing the argument.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.stream.SwitchConsumer;
import setting.DanmakuSetting;
import util.Prefs;

// Settings: the danmaku text scale row opens a dialog to pick the scale.
public class SettingActivity extends Activity {

    private static final String SCALE = "danmaku_text_scale";

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(getResources().getIdentifier("activity_setting", "layout", getPackageName()));
        findViewById(android.R.id.widget_frame).setOnClickListener(new SwitchConsumer(this, 17)::accept);
        showScale();
    }

    public void setScale(float scale) {
        new SwitchConsumer(new DanmakuSetting(11), 6).accept(scale);
        showScale();
    }

    /**
     * With nothing stored the default 1f is shown as "1.0".
     */
    private void showScale() { ((TextView) findViewById(android.R.id.summary)).setText(String.valueOf(Prefs.getFloat(SCALE, 1f))); }
}
