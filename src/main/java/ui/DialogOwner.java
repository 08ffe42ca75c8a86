package ui;

import fragment.BaseDialog;

// Owns at most one message dialog: showing a new one dismisses the one held here.
public class DialogOwner {
    public BaseDialog dialog;

    public void onDismiss(BaseDialog dismissed) {
        if (dialog == dismissed) {
            dialog = null;
        }
    }
}
