package com.fongmi.android.tv.ui.activity;

import java.util.function.Consumer;

// One callback class for several screens' dialogs; kind picks the screen. Kind 3: the setting screen's scale.
public final class ActivityCallback implements Consumer<Object> {

    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 3) throw new IllegalStateException("Unknown kind " + kind);
        ((SettingActivity) activity).setScale((Float) value);
    }
}
