// The app's danmaku text-scale dialog.
package P3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.util.function.Consumer;

/**
 * Shows the scale choices as a dialog list and hands the picked one, parsed to a Float, to
 * callback.
 */
public class DanmakuScaleDialog extends DialogFragment {
    static final String[] SCALES = {"0.5", "1.0", "1.5", "2.0"};
    public Consumer<? super Float> callback;

    public void show(FragmentManager manager) { show(manager, "DanmakuScaleDialog"); }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        // which is the tapped row's index into SCALES, so tapping the third row passes 1.5f to
        // callback.
        return new AlertDialog.Builder(getActivity()).setItems(SCALES, (dialog, which) -> callback.accept(Float.valueOf(SCALES[which]))).create();
    }
}
