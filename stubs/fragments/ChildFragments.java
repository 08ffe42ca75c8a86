// Stand-in for AndroidX fragment's FragmentManager as handed out to activities and fragments (outside library).
package fragments;

public class ChildFragments extends fragment.FragmentManager {
    public ChildFragments(android.app.Activity host, fragment.Fragment parent) {
        this.host = host;
        this.parent = parent;
    }
}
