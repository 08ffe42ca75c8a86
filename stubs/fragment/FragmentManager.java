// Stand-in for AndroidX fragment's FragmentManager (outside library).
package fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.ui.binding.LayoutBinding;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    public final LayoutBinding mFragmentStore = new LayoutBinding(11);
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();
    public Activity host;
    public Fragment parent;
    public int state;

    {
        mFragmentStore.reflectVm = new FragmentManagerViewModel();
    }

    /**
     * This stub leaves out the static debug switch that AndroidX also checks, so only
     * Log.isLoggable decides.
     */
    public static boolean isLoggingEnabled(int level) { return Log.isLoggable("FragmentManager", level); }

    public Activity activity() { return parent != null ? parent.activity() : host; }

    // The last added fragment in that container.
    public Fragment findById(int containerId) {
        List<Fragment> added = mFragmentStore.getCallbackList();
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).mContainerId == containerId) return added.get(i);
        return null;
    }

    public void moveTo(int target) {
        state = target;
        for (Fragment fragment : mFragmentStore.getCallbackList()) fragment.moveTo(target);
    }

    public void enqueue(BackStackRecord transaction) {
        pending.add(transaction);
        if (pending.size() == 1) new Handler(Looper.getMainLooper()).post(this::executePending);
    }

    public void executePending() {
        while (!pending.isEmpty()) {
            BackStackRecord transaction = pending.remove(0);
            run(transaction, false);
            if (transaction.addToBackStack) backStack.add(transaction);
        }
    }

    /**
     * This stub runs at once and reports whether a record was popped, like AndroidX's
     * popBackStackImmediate; AndroidX's popBackStack only enqueues the pop.
     */
    public boolean popBackStack() {
        executePending();
        if (backStack.isEmpty()) return false;
        run(backStack.remove(backStack.size() - 1), true);
        return true;
    }

    // Ops: 1 add, 3 remove, 4 hide, 5 show; a pop runs the reverse ops backwards.
    private void run(BackStackRecord transaction, boolean pop) {
        int n = transaction.ops.size();
        for (int i = 0; i < n; i++) {
            BackStackRecord.Op op = transaction.ops.get(pop ? n - 1 - i : i);
            int cmd = !pop ? op.cmd : op.cmd < 4 ? 4 - op.cmd : 9 - op.cmd;
            Fragment fragment = op.fragment;
            if (cmd == 1) {
                mFragmentStore.addFragment(fragment);
                mFragmentStore.addActiveFragment(new FragmentStateManager(fragment));
                fragment.parentFragment = parent;
                fragment.moveTo(state);
            } else if (cmd == 3) {
                fragment.moveTo(0);
                List<?> added = (List<?>) mFragmentStore.reflectComponent;
                synchronized (added) {
                    added.remove(fragment);
                }
                fragment.mAdded = false;
                mFragmentStore.removeActiveFragment((FragmentStateManager) ((Map<?, ?>) mFragmentStore.field).get(fragment.mWho));
                fragment.mFragmentManager = null;
            } else {
                fragment.setHidden(cmd == 4);
            }
        }
    }
}
