package timer;

import com.fongmi.android.tv.ui.activity.VideoActivity;

import app.ui.binding.LayoutBinding;

// One tick of the playback ticker: refreshes the activity's progress on its UI thread.
public class ProgressTimerTask extends java.util.TimerTask {
    private final LayoutBinding owner;
    public ProgressTimerTask(LayoutBinding owner) { this.owner = owner; }

    @Override
    public void run() {
        VideoActivity activity = (VideoActivity) owner.reflectNative;
        if (activity != null) {
            activity.runOnUiThread(activity::updateProgress);
        }
    }
}
