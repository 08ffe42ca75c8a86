package timer;

import com.fongmi.android.tv.ui.activity.VideoActivity;

import app.ui.binding.LayoutBinding;

// One tick of the playback ticker: counts a second and refreshes the activity's progress on its UI thread.
// The first run, at once on start, only refreshes.
public class ProgressTimerTask extends java.util.TimerTask {
    private final LayoutBinding owner;
    private boolean started;
    public ProgressTimerTask(LayoutBinding owner) { this.owner = owner; }

    @Override
    public void run() {
        VideoActivity activity = (VideoActivity) owner.reflectNative;
        boolean tick = started;
        started = true;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (tick) activity.ticks++;
                activity.updateProgress();
            });
        }
    }
}
