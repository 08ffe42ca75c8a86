package model;

import com.fongmi.android.tv.ui.activity.VodActivity;

import java.util.function.Consumer;

// Kind 23 (the only kind, so it is not kept): a folder level was pushed in the VodActivity's grid.
public final class ActivityConsumer implements Consumer {

    public ActivityConsumer(int kind) {
    }

    @Override
    public void accept(Object object) { ((VodActivity) object).folders++; }
}
