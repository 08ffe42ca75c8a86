// Stand-in for AndroidX fragment's FragmentStateManager (outside library).
package fragment;

public class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) { mFragment = fragment; }
}
