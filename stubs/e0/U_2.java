// Stand-in for AndroidX fragment's transaction op (outside library).
package e0;

public class U_2 {
    public final int cmd;
    public final fragment.Fragment fragment;

    public U_2(int cmd, fragment.Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
