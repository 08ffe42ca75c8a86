// Stand-in for AndroidX fragment's BackStackRecord (outside library).
package e0;

import fragment.Fragment;
import java.util.ArrayList;

public class a_2 {
    public final L_2 q;
    public final ArrayList<U_2> ops = new ArrayList<>();
    public boolean allowBackStack = true;
    public boolean addToBackStack;
    public String backStackName;
    private boolean committed;

    public a_2(L_2 manager) { q = manager; }

    public void b(U_2 op) { ops.add(op); }

    public void add(int containerId, Fragment fragment, String tag, int cmd) {
        fragment.C_3 = q;
        fragment.mContainerId = containerId;
        b(new U_2(cmd, fragment));
    }

    public void commit(boolean allowStateLoss) {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        q.enqueue(this);
    }
}
