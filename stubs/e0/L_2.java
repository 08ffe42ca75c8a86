// Stand-in for AndroidX fragment's FragmentManager under its shrunk name (outside library).
package e0;

public class L_2 extends fragment.FragmentManager {
}
