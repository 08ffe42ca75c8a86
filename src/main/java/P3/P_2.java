// The app's danmaku text-scale dialog (its name was not kept).
package P3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.util.function.Consumer;

public class P_2 extends DialogFragment {
    static final String[] SCALES = {"0.5", "1.0", "1.5", "2.0"};
    public Consumer<? super Float> z0;

    public void X(FragmentManager manager) { show(manager, "P_2"); }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        return new AlertDialog.Builder(getActivity()).setItems(SCALES, (dialog, which) -> z0.accept(Float.valueOf(SCALES[which]))).create();
    }
}
