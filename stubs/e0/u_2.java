// Stand-in for AndroidX fragment's Fragment under its shrunk name (outside library).
package e0;

public class u_2 extends fragment.Fragment {
}
