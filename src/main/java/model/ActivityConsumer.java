package model;

import com.fongmi.android.tv.ui.activity.VodActivity;

import java.util.function.Consumer;

// Kind 23: a folder level was pushed in the VodActivity's grid.
public final class ActivityConsumer implements Consumer {

    public final int kind;

    public ActivityConsumer(int kind) { this.kind = kind; }

    @Override
    public void accept(Object object) { ((VodActivity) object).folders++; }
}
