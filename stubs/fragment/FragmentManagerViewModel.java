// Stand-in for AndroidX fragment's FragmentManagerViewModel (outside library).
package fragment;

import java.util.HashSet;

public class FragmentManagerViewModel {
    public final HashSet<Fragment> retained = new HashSet<>();

    public void removeRetainedFragment(Fragment fragment) { retained.remove(fragment); }
}
