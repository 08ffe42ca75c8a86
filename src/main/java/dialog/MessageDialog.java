package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import fragment.BaseDialog;
import ui.DialogOwner;

// A title and a message with an OK button; its owner is told when it closes.
public class MessageDialog extends BaseDialog {
    public String title;
    public String message;
    public DialogOwner listener;

    @Override
    protected Dialog onCreateDialog(Context context) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    @Override
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        super.dismissInternal(allowStateLoss, fromOnDismiss);
        listener.onDismiss(this);
    }
}
