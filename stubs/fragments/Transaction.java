// Stand-in for AndroidX fragment's FragmentTransaction (outside library).
package fragments;

public class Transaction extends fragment.BackStackRecord {
    public Transaction(ChildFragments manager) { super(manager); }
}
