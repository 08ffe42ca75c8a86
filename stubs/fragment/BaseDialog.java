// Stand-in for AndroidX fragment's DialogFragment (outside library).
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import fragments.ChildFragments;
import fragments.Transaction;

// The dialog shows once the manager creates this fragment, and closes when the fragment is removed.
public abstract class BaseDialog extends Fragment {
    public Dialog dialog;
    private boolean dismissed;
    protected abstract Dialog onCreateDialog(Context context);

    /**
     * This stub always uses the tag "dialog" and never clears dismissed, unlike
     * DialogFragment.show; so a dialog shown again after a dismiss adds the fragment but opens no
     * dialog.
     */
    public void show(ChildFragments manager) {
        Transaction transaction = new Transaction(manager);
        transaction.add(0, this, "dialog", 1);
        transaction.commit(false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        if (dismissed) return;
        dialog = onCreateDialog(activity());
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
        dialog.show();
    }

    @Override
    public void moveTo(int target) {
        super.moveTo(target);
        if (target == 0 && dialog != null) dialog.dismiss();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null && !fromOnDismiss) dialog.dismiss();
        if (mFragmentManager == null) return;
        Transaction transaction = new Transaction((ChildFragments) mFragmentManager);
        transaction.addOp(new BackStackRecord.Op(3, this));
        transaction.commit(allowStateLoss);
    }
}
