// Stand-in for AndroidX fragment's FragmentTransaction (outside library).
package fragments;

public class Transaction extends e0.a_2 {
    public Transaction(ChildFragments manager) { super(manager); }
}
