package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// The voice-search button: activated and opaque while listening, dimmed when idle.
public class CustomMic extends ImageView {

    public CustomMic(Context context, AttributeSet attrs) { super(context, attrs); }

    public static void onState(CustomMic view, Boolean listening) {
        view.setActivated(listening);
        view.setAlpha(listening ? 1f : 0.5f);
    }
}
