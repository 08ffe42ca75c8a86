// Stand-in for AndroidX fragment's BackStackRecord and its ops (outside library).
package fragment;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public final ArrayList<Op> ops = new ArrayList<>();
    public boolean allowBackStack = true;
    public boolean addToBackStack;
    public String backStackName;
    private boolean committed;

    public static class Op {
        public final int cmd;
        public final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public BackStackRecord(FragmentManager manager) { mManager = manager; }

    public void addOp(Op op) { ops.add(op); }

    /**
     * This stub drops the tag; AndroidX stores it on the fragment and rejects a conflicting
     * earlier tag.
     */
    public void add(int containerId, Fragment fragment, String tag, int cmd) {
        fragment.mFragmentManager = mManager;
        fragment.mContainerId = containerId;
        addOp(new Op(cmd, fragment));
    }

    /**
     * This stub ignores allowStateLoss, so it never runs the saved-state check that AndroidX runs.
     */
    public void commit(boolean allowStateLoss) {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        mManager.enqueue(this);
    }
}
